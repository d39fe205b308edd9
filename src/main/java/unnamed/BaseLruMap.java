/*
 * Stores entries in two parallel arrays in insertion order, with the key at index i paired with
 * the value at index i. Lookups scan linearly, put appends or overwrites in place, and removal
 * shifts later entries down one slot. size and entryCount change together on every add and remove;
 * setValueAt changes neither.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Set;

/**
 * Small map kept in two parallel arrays in insertion order; lookups scan the keys. size and
 * entryCount are the same count under the two names its readers use.
 */
public class BaseLruMap extends AbstractMap {
    public Object[] keys;
    public Object[] values;
    public int size;
    public int entryCount;

    public BaseLruMap(int capacity) {
        // At least four slots are allocated, so a capacity of 0 still holds four entries before
        // the first growth.
        keys = new Object[Math.max(capacity, 4)];
        values = new Object[keys.length];
    }

    public final int indexOfKey(Object key) {
        for (int i = 0; i < size; i++) {
            // Keys match by equals, and a null key matches only a stored null key.
            if (key == null ? keys[i] == null : key.equals(keys[i])) return i;
        }
        return -1;
    }

    public final Object keyAt(int index) {
        return keys[index];
    }

    public final Object valueAt(int index) {
        return values[index];
    }

    public final Object setValueAt(int index, Object value) {
        Object old = values[index];
        values[index] = value;
        return old;
    }

    public final Object removeAt(int index) {
        Object old = values[index];
        // Moving size - index - 1 entries closes the gap: removing index 1 of 4 moves entries 2
        // and 3 into slots 1 and 2.
        System.arraycopy(keys, index + 1, keys, index, size - index - 1);
        System.arraycopy(values, index + 1, values, index, size - index - 1);
        entryCount = --size;
        // Clearing the vacated last slot drops the array's references to the removed key and
        // value.
        keys[size] = null;
        values[size] = null;
        return old;
    }

    @Override
    public Object get(Object key) {
        int i = indexOfKey(key);
        return i >= 0 ? values[i] : null;
    }

    @Override
    public Object put(Object key, Object value) {
        int i = indexOfKey(key);
        if (i >= 0) return setValueAt(i, value);
        // Full arrays double in size: with 4 entries stored, the fifth put grows both arrays to 8.
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        keys[size] = key;
        values[size] = value;
        entryCount = ++size;
        return null;
    }

    @Override
    public Object remove(Object key) {
        int i = indexOfKey(key);
        return i >= 0 ? removeAt(i) : null;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Set entrySet() {
        return new MapEntrySet(this, (byte) 0);
    }
}
