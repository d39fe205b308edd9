/*
 * Walks a BaseLruMap by position and returns itself as each Map.Entry, so the entry methods read
 * and write the container slot at the current index. next moves the index forward and marks the
 * entry retainable. remove deletes that slot, clears the flag, and steps index and last back so
 * the following element, which shifts down, is not skipped. Entry methods called before next or
 * after remove log an error and return a neutral value.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Iterates the entries of an {@link BaseLruMap}. Each element is a backing {@code Map.Entry}
 * whose key/value mutations are reflected in the container.
 */
@SuppressWarnings("Unchecked")
public final class EntryIterator implements Iterator, Map.Entry {

    /**
     * True only between a next call and a remove; every entry method checks it.
     */
    public boolean retainable;
    public final BaseLruMap container;
    /**
     * Index of the final slot. It is fixed from the container size at construction and lowered
     * only by this iterator's remove.
     */
    public int last;
    /**
     * Starts at -1 so the first next lands on slot 0.
     */
    public int index;

    public EntryIterator(BaseLruMap passedContainer) {
        container = passedContainer;
        last = container.size - 1;
        index = -1;
    }

    @Override
    public boolean equals(Object object) {
        if (!retainable) {
            Logger2.logError("This container does not support retaining Map.Entry objects");
            return false;
        }
        return object instanceof Map.Entry entry &&
            ChangeBuilder.equal(entry.getKey(), container.keyAt(index)) &&
            ChangeBuilder.equal(entry.getValue(), container.valueAt(index));
    }

    @Override
    public Object getKey() {
        if (!retainable) {
            Logger2.logError("This container does not support retaining Map.Entry objects");
            return null;
        }
        return container.keyAt(index);
    }

    @Override
    public Object getValue() {
        if (!retainable) {
            Logger2.logError("This container does not support retaining Map.Entry objects");
            return null;
        }
        return container.valueAt(index);
    }

    @Override
    public boolean hasNext() {
        return index < last;
    }

    @Override
    public int hashCode() {
        if (!retainable) {
            Logger2.logError("This container does not support retaining Map.Entry objects");
            return 0;
        }
        Object key = container.keyAt(index);
        Object value = container.valueAt(index);
        // Follows the Map.Entry hash rule: the key hash XOR the value hash, with null counted as
        // 0.
        return (key == null ? 0 : key.hashCode()) ^
                (value == null ? 0 : value.hashCode());
    }

    @Override
    public Object next() {
        if (hasNext()) {
            index++;
            retainable = true;
            return this;
        }
        IterationErrors.throwNoSuchElement();
        return null;
    }

    @Override
    public void remove() {
        if (!retainable) {
            // A second remove without an intervening next ends up here.
            StateChecks.reportIllegalState();
            return;
        }
        container.removeAt(index);
        // Example: with 3 entries, removing at index 1 leaves index 0 and last 1, so next returns
        // the element that moved into slot 1.
        index--;
        last--;
        retainable = false;
    }

    @Override
    public Object setValue(Object object) {
        if (!retainable) {
            Logger2.logError("This container does not support retaining Map.Entry objects");
            return null;
        }
        return container.setValueAt(index, object);
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
