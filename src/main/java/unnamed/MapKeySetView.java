/*
 * Key set view over a map whose values are collections, with size and membership read straight
 * from the backing map. Removing a key through this view clears its collection and subtracts that
 * collection's size from the owner's totalSize. This keeps the owner's count equal to the total
 * number of values.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class MapKeySetView extends KeySetBase {

    public final MultimapOwner owner;
    public final Map backingMap;

    public MapKeySetView(MultimapOwner multimap, Map map) {
        super((byte) 0);
        owner = multimap;
        map.getClass();
        backingMap = map;
    }

    @Override
    public final void clear() {
        // Removes entries through the view's own iterator rather than clearing the map directly,
        // so each removal goes through the iterator's remove.
        Iterator iterator = iterator();
        while (true) {
            MapEntryIterator entries = (MapEntryIterator) iterator;
            if (!entries.hasNext()) {
                break;
            }
            entries.next();
            entries.remove();
        }

    }

    @Override
    public final boolean contains(Object obj) {
        return backingMap.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection iterable) {
        return backingMap.keySet().containsAll(iterable);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        // Equal to itself, or to any object that the backing key set equals.
        if (this != obj && !backingMap.keySet().equals(obj)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return backingMap.keySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return backingMap.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new MapEntryIterator(this, backingMap.entrySet().iterator(), (byte) 1);
    }

    @Override
    public final boolean remove(Object obj) {

        Collection values = (Collection) backingMap.remove(obj);
        int removed = 0;
        if (values != null) {
            removed = values.size();
            values.clear();
            // Example: removing a key that holds 3 values drops totalSize by 3 and returns true.
            owner.totalSize -= removed;
        }

        boolean result;
        // A key mapped to an empty collection is still removed from the map, but the call reports
        // false.
        if (removed > 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int size() {
        return backingMap.size();
    }
}
