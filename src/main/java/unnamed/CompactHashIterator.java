/*
 * Walks a BackingMap's parallel key and value arrays by position up to its size, yielding keys,
 * values or entries by kind. next records the position it returned in last, so remove can delete
 * that position through removeAt. Entries write value changes back to the value array.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates a BackingMap: kind 0 over entries (setValue writes through), 1 over keys, 2 over values. */
public final class CompactHashIterator implements Iterator {
    public final BackingMap map;
    public final byte kind;
    private int index;
    /**
     * -1 means remove is not allowed, which holds before any next and after each remove.
     */
    private int last = -1;

    public CompactHashIterator(BackingMap map, byte kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < map.size;
    }

    @Override
    public Object next() {
        if (index >= map.size) {
            throw new NoSuchElementException();
        }
        // at is final so the entry below can still write to this slot after index has moved on.
        final int at = last = index++;
        if (kind == 1) {
            return map.keyArray[at];
        }
        if (kind == 2) {
            return map.valueArray[at];
        }
        return new AbstractMap.SimpleEntry(map.keyArray[at], map.valueArray[at]) {
            @Override
            public Object setValue(Object value) {
                // The mutability check runs before the write, so a map that rejects changes is
                // left untouched.
                map.checkMutable();
                map.valueArray[at] = value;
                return super.setValue(value);
            }
        };
    }

    @Override
    public void remove() {
        if (last < 0) {
            throw new IllegalStateException();
        }
        map.removeAt(last);
        // index steps back to the removed position, so the next call reads that slot again.
        index = last;
        last = -1;
    }
}
