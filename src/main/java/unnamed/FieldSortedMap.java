/*
 * A mutable map backed by a TreeMap, so keys must be mutually comparable and iterate in their
 * natural order. Lookups and writes go straight to the tree, while entrySet returns a MapEntrySet
 * view over this map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Set;
import java.util.TreeMap;

/** A map kept in key order, as used for a message's fields and extensions. */
public class FieldSortedMap extends AbstractMap {
    public final TreeMap entries = new TreeMap();

    public Object putEntry(Comparable key, Object value) {
        return entries.put(key, value);
    }

    @Override
    public Object put(Object key, Object value) {
        // A key that is not Comparable fails here with ClassCastException.
        return putEntry((Comparable) key, value);
    }

    @Override
    public Object get(Object key) {
        return entries.get(key);
    }

    @Override
    public Object remove(Object key) {
        return entries.remove(key);
    }

    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public void clear() {
        entries.clear();
    }

    @Override
    public Set entrySet() {
        return new MapEntrySet(this, (byte) 1);
    }
}
