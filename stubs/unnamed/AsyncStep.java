// Stand-in for the ad SDK's async cache steps: kind 4 turns a request into its cache key, kind 14 turns an entry into its ad.
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;

public final class AsyncStep implements AsyncFunction {
    public final Object owner;
    public final Object arg;
    public final byte kind;

    public AsyncStep(Object owner, Object arg, byte kind) {
        this.owner = owner;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture apply(Object input) {
        Object value = kind == 4 ? ((KeyGenerator) arg).keyFor(input) : ((CacheEntry) input).value;
        return FutureUtils.immediate(value);
    }
}
