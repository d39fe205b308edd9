// Stand-in for the analytics connector's registry of listeners by origin ("fiam" for in-app messaging).
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class Store2 {
    public final ConcurrentHashMap<String, StoreEntry> entries = new ConcurrentHashMap<>();
}
