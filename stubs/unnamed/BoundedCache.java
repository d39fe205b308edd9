// Stand-in for the image loader's LRU cache of safe keys (Glide's LruCache), bounded by entry count.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BoundedCache {
    private final long maxSize;
    private final LinkedHashMap<Object, Object> map = new LinkedHashMap<>(16, 0.75f, true);

    public BoundedCache(long maxSize, byte kind) {
        this.maxSize = maxSize;
    }

    public Object c(Object key) {
        return map.get(key);
    }

    public void f(Object key, Object value) {
        map.put(key, value);
        while (map.size() > maxSize) {
            Map.Entry<Object, Object> eldest = map.entrySet().iterator().next();
            map.remove(eldest.getKey());
        }
    }
}
