/*
 * Map storage in two parallel arrays searched linearly with equals, so each lookup costs time
 * proportional to size. insert appends the key and leaves its value slot for the caller to fill,
 * doubling both arrays together when they are full. removeAt shifts later entries left to keep
 * insertion order. Every mutator calls checkMutable first, so the shared EMPTY instance rejects
 * writes, and every mutator keeps size and length equal.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;

/**
 * An insertion-ordered map in two parallel arrays, backing the set and collection views of a map
 * builder. Removal closes the gap, so length (slots in use) always equals size. EMPTY is read-only.
 */
public final class BackingMap {
    public static final BackingMap EMPTY = new BackingMap();
    /**
     * Starts with 8 slots; keyArray and valueArray are always grown together to the same length.
     */
    public Object[] keyArray = new Object[8];
    public Object[] valueArray = new Object[8];
    public int size;
    public int length;
    public boolean readOnly;

    static {
        // Freezes the shared empty instance once, when the class loads.
        EMPTY.readOnly = true;
    }

    public void checkMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public void ensureMutable() {
        checkMutable();
    }

    public void markModified() {
        checkMutable();
    }

    public int indexOfKey(Object key) {
        for (int i = 0; i < size; i++) {
            // Objects.equals lets a null key be stored and found.
            if (Objects.equals(keyArray[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public int indexOf(Object key) {
        return indexOfKey(key);
    }

    public int indexOfValue(Object value) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(valueArray[i], value)) {
                return i;
            }
        }
        return -1;
    }

    /** Adds a key; returns its new index, or -index-1 when it was already there. */
    public int insert(Object key) {
        checkMutable();
        int at = indexOfKey(key);
        if (at >= 0) {
            // An existing index is encoded as -at - 1, so index 0 becomes -1 and never collides
            // with a fresh index.
            return -at - 1;
        }
        // Full arrays double, e.g. from 8 to 16 slots; they start at 8 and never shrink, so the
        // doubled size is never 0. The new key's value slot stays null until the caller sets it.
        if (size == keyArray.length) {
            keyArray = Arrays.copyOf(keyArray, size * 2);
            valueArray = Arrays.copyOf(valueArray, size * 2);
        }
        keyArray[size] = key;
        length = ++size;
        return size - 1;
    }

    public void removeAt(int index) {
        checkMutable();
        // This counts the entries after index that move left; for size 5 and index 1 that is 3.
        int tail = size - index - 1;
        System.arraycopy(keyArray, index + 1, keyArray, index, tail);
        System.arraycopy(valueArray, index + 1, valueArray, index, tail);
        length = --size;
        // Nulls the vacated last slot so the arrays keep no stale reference.
        keyArray[size] = null;
        valueArray[size] = null;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    public boolean containsAllEntries(Collection entries) {
        for (Object o : entries) {
            // Any element that is not an entry makes the result false; an empty collection gives
            // true.
            if (!(o instanceof Map.Entry)) {
                return false;
            }
            int at = indexOfKey(((Map.Entry) o).getKey());
            if (at < 0 || !Objects.equals(valueArray[at], ((Map.Entry) o).getValue())) {
                return false;
            }
        }
        return true;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public void clear() {
        checkMutable();
        // Only the used prefix needs clearing; the arrays keep their capacity.
        Arrays.fill(keyArray, 0, size, null);
        Arrays.fill(valueArray, 0, size, null);
        size = length = 0;
    }
}
