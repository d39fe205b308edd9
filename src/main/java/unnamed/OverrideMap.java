/*
 * Keeps insertion order; valueCollection returns the map itself and valueIterator returns a live
 * iterator over its values.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

/** Track overrides by track group. */
public final class OverrideMap extends LinkedHashMap<Object, TrackOverride> {
    public OverrideMap valueCollection() {
        return this;
    }

    public Iterator<TrackOverride> valueIterator() {
        return values().iterator();
    }
}
