/*
 * Keeps up to 16 spare byte arrays behind the instance's monitor, so take and put may be called
 * from any thread.
 */
package unnamed;

import java.util.ArrayDeque;

/** Reuses byte arrays; take hands back one at least as long as asked for. */
public final class SharedArrayPool {
    private final ArrayDeque<byte[]> free = new ArrayDeque<>();

    public final synchronized Object take(int size, Class type) {
        for (byte[] array : free) {
            // First fit, not best fit: with spares of 100 and 300 bytes, take(200) returns the
            // 300-byte array with its old contents still in it. Returning right after the remove
            // stops the loop from stepping over the changed deque.
            if (array.length >= size) {
                free.remove(array);
                return array;
            }
        }
        return new byte[size];
    }

    public final synchronized void put(Object array) {
        // Anything that is not a byte array is dropped, and so is any array offered while 16 are
        // already kept.
        if (array instanceof byte[] && free.size() < 16) {
            free.add((byte[]) array);
        }
    }
}
