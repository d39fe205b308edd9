/*
 * Holds a header map, a value count and a cached entry set.
 */
package unnamed;

import java.util.Map;

/** Header names, each to its list of values; size counts the values. */
public class HeaderMap {
    public final Map map;
    public final int size;
    public HeaderEntrySet cachedEntrySet;

    public HeaderMap(Map map, int size) {
        this.map = map;
        this.size = size;
    }

    public final HeaderEntrySet createEntrySet() {
        // Builds a new entry set on every call, so callers cache it in cachedEntrySet.
        return new HeaderEntrySet(map);
    }
}
