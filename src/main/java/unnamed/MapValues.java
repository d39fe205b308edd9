/*
 * Live view of a BackingMap's values. Reads, clear and removals act on the map itself, while
 * adding values is refused. Each removing call first marks the map as modified.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

@SuppressWarnings("unchecked")
public final class MapValues extends AbstractCollection<Object>
        implements Collection<Object>, SetMarker {
    public final BackingMap map;

    public MapValues(BackingMap map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    /** @noinspection NullableProblems*/
    @Override
    public final boolean addAll(Collection collection) {
        // A null collection fails here, before the unsupported-operation error.
        collection.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return map.containsValue(obj);
    }

    @Override
    public final boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        BackingMap m = map;
        m.getClass();
        return new CompactHashIterator(m, (byte) 2);
    }

    @Override
    public final boolean remove(Object obj) {
        BackingMap e = map;
        // Marks the map as modified before searching, even when nothing ends up removed.
        e.markModified();
        int i = e.indexOfValue(obj);
        if (i < 0) {
            return false;
        }
        // Removes one entry per call, even when the value occurs more than once.
        e.removeAt(i);
        return true;
    }

    /** @noinspection NullableProblems*/
    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        map.markModified();
        // AbstractCollection walks this view's iterator and removes through it.
        return super.removeAll(collection);
    }

    /** @noinspection NullableProblems*/
    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        map.markModified();
        return super.retainAll(collection);
    }

    @Override
    public final int size() {
        // Reads the map's size field directly.
        return map.size;
    }
}
