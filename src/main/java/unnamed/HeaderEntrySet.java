/*
 * Gives iteration over the entries of a header map.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/** The entries of a header map, created once and cached on it. */
public final class HeaderEntrySet {
    public final Map map;

    public HeaderEntrySet(Map map) {
        this.map = map;
    }

    public Iterator entryIterator() {
        // Iterates the map's own entry set, so it reflects later changes to the map.
        return map.entrySet().iterator();
    }
}
