// Stand-in for the ad SDK's ad cache; it holds nothing, so every lookup misses.
package unnamed;

public final class AdCache {
    public CacheKeyFuture lookup(String requestId, String operation) {
        CacheKeyFuture future = new CacheKeyFuture();
        future.setException(new CacheMissException(0));
        return future;
    }
}
