/*
 * Presents a BackingMap as a set of its entries (kind 0) or of its keys (any other kind), reading
 * and removing through the map instead of copying it. Size, emptiness, clear, lookups and removals
 * go straight to the map, and both add methods always throw UnsupportedOperationException. remove,
 * removeAll and retainAll call checkMutable on the map before changing it. Entry lookups find the
 * key's slot with indexOfKey and then compare the value stored at the same index in valueArray.
 * Iteration uses a CompactHashIterator created for the same map.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class HashMapView extends CountedSet {
    // 0: view over the entries, otherwise view over the keys
    public final byte kind;
    public final BackingMap map;

    public HashMapView(BackingMap map, byte kind) {
        super(0);
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final int computeSize() {
        switch (this.kind) {
            case 0:
                // Both views report the map's length, because each entry has exactly one key.
                return this.map.length;
            default:
                return this.map.length;
        }
    }

    @Override
    public final boolean add(Object object) {
        // Both kinds reject additions. In entry mode the argument is first cast and touched, so a
        // non-entry fails with ClassCastException and null with NullPointerException before the
        // unsupported-operation exception.
        switch (this.kind) {
            case 0:
                ((Map.Entry) object).getClass();
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        byte kind = this.kind;
        // A null collection fails with NullPointerException before the unsupported-operation
        // exception.
        collection.getClass();
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object object) {
        byte kind = this.kind;
        BackingMap compactHashMap = this.map;
        switch (kind) {
            case 0:
                // In entry mode anything that is not a Map.Entry is never contained.
                boolean isEntry = object instanceof Map.Entry;
                boolean found = false;
                if (isEntry) {
                    Map.Entry entry = (Map.Entry) object;
                    compactHashMap.getClass();
                    Object key = entry.getKey();
                    int index = compactHashMap.indexOfKey(key);
                    if (index >= 0) {
                        Object[] values = compactHashMap.valueArray;
                        values.getClass();
                        // Both key and value must match. For example, with the map {a=1}, the
                        // entry a=2 is not contained.
                        if (ChangeBuilder.areEqual(values[index], entry.getValue())) {
                            found = true;
                        }
                    }
                }
                return found;
            default:
                return compactHashMap.containsKey(object);
        }
    }

    @Override
    public final boolean containsAll(Collection collection) {
        switch (this.kind) {
            case 0:
                collection.getClass();
                // The entry view delegates the bulk check to the map. The key view uses the
                // inherited containsAll.
                return this.map.containsAllEntries(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return this.map.isEmpty();
            default:
                return this.map.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        byte kind = this.kind;
        BackingMap compactHashMap = this.map;
        switch (kind) {
            case 0:
                compactHashMap.getClass();
                // The iterator gets 0 for the entry view and 1 for the key view, whatever nonzero
                // kind this view holds.
                return new CompactHashIterator(compactHashMap, (byte) 0);
            default:
                compactHashMap.getClass();
                return new CompactHashIterator(compactHashMap, (byte) 1);
        }
    }

    @Override
    public final boolean remove(Object object) {
        byte kind = this.kind;
        boolean removed = true;
        BackingMap compactHashMap = this.map;
        switch (kind) {
            case 0:
                if (object instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) object;
                    compactHashMap.getClass();
                    // checkMutable runs before the lookup, so it is reached even when the entry
                    // turns out to be absent.
                    compactHashMap.checkMutable();
                    int index = compactHashMap.indexOfKey(entry.getKey());
                    if (index >= 0) {
                        Object[] values = compactHashMap.valueArray;
                        values.getClass();
                        if (ChangeBuilder.areEqual(values[index], entry.getValue())) {
                            // The entry is removed only when the key exists and its stored value
                            // matches the entry's value.
                            compactHashMap.removeAt(index);
                            return removed;
                        }
                    }
                }
                return false;
            default:
                compactHashMap.checkMutable();
                int position = compactHashMap.indexOfKey(object);
                if (position >= 0) {
                    compactHashMap.removeAt(position);
                } else {
                    // An absent key removes nothing and returns false.
                    removed = false;
                }
                return removed;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        byte kind = this.kind;
        BackingMap compactHashMap = this.map;
        collection.getClass();
        switch (kind) {
            case 0:
                // Both kinds check mutability first and then use the inherited bulk removal.
                compactHashMap.checkMutable();
                return super.removeAll(collection);
            default:
                compactHashMap.checkMutable();
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        byte kind = this.kind;
        BackingMap compactHashMap = this.map;
        collection.getClass();
        switch (kind) {
            case 0:
                compactHashMap.checkMutable();
                // Same order as removeAll: the mutability check comes before the inherited bulk
                // logic.
                return super.retainAll(collection);
            default:
                compactHashMap.checkMutable();
                return super.retainAll(collection);
        }
    }
}
