// Stand-in for the ad SDK's pending cache key lookup.
package unnamed;

public final class CacheKeyFuture extends ChainableFuture {
    public CacheKeyFuture then(Object step) {
        CacheKeyFuture next = new CacheKeyFuture();
        FutureUtils.forward(FutureUtils.transformAsync(this, step, Runnable::run), next);
        return next;
    }

    public CacheKeyFuture start() {
        return this;
    }
}
