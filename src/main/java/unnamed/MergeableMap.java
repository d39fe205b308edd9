/*
 * Insertion-ordered map with a mutability flag. put and remove do not check the flag, so callers
 * must call ensureMutable before changing the map.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The map of a map field; once made immutable, changes go to a mutable copy. */
public final class MergeableMap extends LinkedHashMap {
    public boolean isMutable = true;

    public MergeableMap() {
    }

    public MergeableMap(Map entries) {
        super(entries);
    }

    /**
     * A new map with the same entries and isMutable true.
     */
    public MergeableMap mutableCopy() {
        return new MergeableMap(this);
    }

    public void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
