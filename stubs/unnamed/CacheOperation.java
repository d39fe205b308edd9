// Stand-in for the ad SDK's cache operation names.
package unnamed;

public final class CacheOperation {
    public static final String GET_CACHE_KEY = "get_cache_key";
}
