/*
 * Holds one shared instance, reached through INSTANCE, that owns a logger named after the class
 * and three concurrent maps: a key-sorted skip-list map and two hash maps, all created empty by
 * the constructor.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.logging.Logger;

public final class ConcurrentCacheRegistry {
    public static final Logger LOGGER = Logger.getLogger(ConcurrentCacheRegistry.class.getName());

    public static final ConcurrentCacheRegistry INSTANCE = new ConcurrentCacheRegistry();

    public final ConcurrentSkipListMap skipListMap;

    public final ConcurrentHashMap hashMapA;
    public final ConcurrentHashMap hashMapB;

    public ConcurrentCacheRegistry() {
        this.skipListMap = new ConcurrentSkipListMap<>();
        this.hashMapA = new ConcurrentHashMap<>();
        this.hashMapB = new ConcurrentHashMap<>();
    }
}
