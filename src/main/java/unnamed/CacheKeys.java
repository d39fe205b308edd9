/*
 * isManaged is an exact, case-sensitive match against CachePolicy.CATALOG_KEYS, scanning a fresh
 * list view on each call.
 */
package unnamed;

import java.util.Arrays;

/** Which preference keys CachePolicy manages: the cached catalog. */
public final class CacheKeys {
    public static boolean isManaged(String key) {
        return Arrays.asList(CachePolicy.CATALOG_KEYS).contains(key);
    }
}
