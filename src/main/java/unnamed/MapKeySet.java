/*
 * Exposes a BackingMap's keys as a Set. Lookups, adds and removals go straight to the map, while
 * bulk operations first call ensureMutable on the map and then use the inherited
 * element-by-element logic. EMPTY wraps the shared empty map.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class MapKeySet extends CountedSet implements Serializable {
    public final BackingMap map;
    public static final MapKeySet EMPTY = new MapKeySet(BackingMap.EMPTY);

    public MapKeySet() {
        super(0);
        this.map = new BackingMap();
    }

    @Override
    public final int computeSize() {
        return this.map.size;
    }

    @Override
    public final boolean add(Object obj) {
        // A non-negative index from insert counts as a change to the set.
        return this.map.insert(obj) >= 0;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Calling getClass on the argument throws NullPointerException for a null collection
        // before the map is touched.
        collection.getClass();
        this.map.ensureMutable();
        return super.addAll(collection);
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // Calling getClass on the map makes a null map fail here rather than inside the iterator.
        this.map.getClass();
        return new CompactHashIterator(this.map, (byte) 1);
    }

    @Override
    public final boolean remove(Object obj) {
        // Mutability is checked before the lookup, so the check runs even when the key is absent.
        this.map.ensureMutable();
        int indexOf = this.map.indexOf(obj);
        if (indexOf < 0) {
            return false;
        }
        this.map.removeAt(indexOf);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        this.map.ensureMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        this.map.ensureMutable();
        return super.retainAll(collection);
    }

    public MapKeySet(BackingMap backingMap) {
        super(0);
        backingMap.getClass();
        this.map = backingMap;
    }
}
