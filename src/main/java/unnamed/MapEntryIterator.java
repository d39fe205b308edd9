/*
 * Walks a multimap's entry iterator but hands out only keys. remove deletes the current key's
 * entry and keeps the owner's total value count in step.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** Kind 1: iterates a multimap's keys; remove drops the key with all its values. */
public final class MapEntryIterator implements Iterator {
    public final MapKeySetView view;
    public final Iterator entries;
    public final byte kind;
    private Map.Entry entry;

    public MapEntryIterator(MapKeySetView view, Iterator entries, byte kind) {
        this.view = view;
        this.entries = entries;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        // The current entry is remembered so that remove can reach its values.
        entry = (Map.Entry) entries.next();
        return entry.getKey();
    }

    @Override
    public void remove() {
        // entry is cleared after each remove, so a second remove without a new next call throws.
        if (entry == null) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        Collection values = (Collection) entry.getValue();
        entries.remove();
        // totalSize counts values across all keys, so it drops by this key's count. Example: a key
        // with 3 values lowers it by 3.
        view.owner.totalSize -= values.size();
        // Values are cleared after unlinking, so any other reference to this collection sees it
        // empty.
        values.clear();
        entry = null;
    }
}
