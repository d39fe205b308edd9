/*
 * Keeps its entries in a LinkedHashMap, and get and put go straight to it. Every other map
 * operation AbstractMap offers runs through the entry-set view, which reads the same
 * LinkedHashMap.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Set;

/** A map in insertion order. */
public final class CompactMap extends AbstractMap {
    public final LinkedHashMap entries = new LinkedHashMap();

    public static CompactMap create() {
        return new CompactMap();
    }

    @Override
    public final Object get(Object key) {
        // A direct lookup, in place of AbstractMap's default scan over every entry.
        return entries.get(key);
    }

    @Override
    public final Object put(Object key, Object value) {
        return entries.put(key, value);
    }

    @Override
    public final Set entrySet() {
        return new CompactEntrySet(this);
    }
}
