package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Access-ordered map that drops its least recently used entry past maxEntries (kind 2: channel lists). */
public final class LinkedCacheMap extends LinkedHashMap<String, Object> {
    public final byte kind;
    public final int maxEntries;

    public LinkedCacheMap(int maxEntries, float loadFactor, boolean accessOrder, byte kind) {
        super(maxEntries, loadFactor, accessOrder);
        this.maxEntries = maxEntries;
        this.kind = kind;
    }

    @Override
    protected final boolean removeEldestEntry(Map.Entry<String, Object> eldest) {
        return size() > maxEntries;
    }
}
