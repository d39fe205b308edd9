/*
 * Array-backed list of primitive longs. size counts the used slots, and values may hold spare
 * capacity beyond them.
 */
package unnamed;

import java.util.Arrays;

/** A growable list of longs. */
public final class LongList {
    public int size;
    public long[] values;

    public LongList(int capacity, byte kind) {
        this.values = new long[capacity];
    }

    public long get(int index) {
        // The check is against size, not values.length, so spare capacity never reads as data.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + size);
        }
        return values[index];
    }

    public void addAll(long[] more) {
        int newSize = size + more.length;
        if (newSize > values.length) {
            // Growth at least doubles the array. Example: capacity 4, size 3, adding 10 gives
            // newSize 13, and max(8, 13) = 13.
            values = Arrays.copyOf(values, Math.max(values.length * 2, newSize));
        }
        System.arraycopy(more, 0, values, size, more.length);
        size = newSize;
    }
}
