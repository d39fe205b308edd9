/*
 * Wraps the iterator of map.entries' entry set and passes each call straight through. Order is
 * therefore that set's order, and remove deletes from the map itself. The two-argument constructor
 * only delegates to the one-argument one.
 */
package unnamed;

import java.util.Iterator;

/** Iterates a sorted map's entries in key order; remove writes through. */
public final class SortedEntryIterator implements Iterator {
    private final Iterator it;

    public SortedEntryIterator(FieldSortedMap map, byte kind) {
        this(map);
    }

    public SortedEntryIterator(FieldSortedMap map) {
        this.it = map.entries.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return it.hasNext();
    }

    @Override
    public Object next() {
        return it.next();
    }

    @Override
    public void remove() {
        it.remove();
    }
}
