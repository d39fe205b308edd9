/*
 * Parallel arrays of keys and counts that are usable only after init sizes them and resets size.
 * Lookups scan the first size slots linearly.
 */
package unnamed;

import java.util.Objects;

/** Elements with their counts, in insertion order: keys[i] occurs counts[i] times. */
public final class CompactMultiset {
    public Object[] keys;
    public int[] counts;
    public int size;

    public void init(int expectedSize) {
        keys = new Object[expectedSize];
        counts = new int[expectedSize];
        size = 0;
    }

    public int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            // Objects.equals lets a null key be found as well.
            if (Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    /** The count of key, 0 when absent. */
    public int get(Object key) {
        int i = indexOf(key);
        // For example, with keys [a, b] and counts [2, 5], get(b) is 5 and get(c) is 0.
        return i == -1 ? 0 : counts[i];
    }
}
