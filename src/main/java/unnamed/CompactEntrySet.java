/*
 * A live view over CompactMap's entries. Size and iteration read the map at call time, and removal
 * through the iterator removes from the map itself.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class CompactEntrySet extends AbstractSet {
    public final CompactMap map;

    public CompactEntrySet(CompactMap map) {
        this.map = map;
    }

    @Override
    public final Iterator iterator() {
        return map.entries.entrySet().iterator();
    }

    @Override
    public final int size() {
        return map.entries.size();
    }
}
