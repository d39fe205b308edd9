// Stand-in for the ad SDK's fallback: on a cache miss the request goes to the fallback loader.
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class RetryStep implements AsyncFunction {
    public final Object owner;
    public final RequestLoader loader;
    public final AdRequestInfo requestInfo;
    public final AsyncTransform transform;

    public RetryStep(Object owner, RequestLoader loader, AdRequestInfo requestInfo, AsyncTransform transform, byte kind) {
        this.owner = owner;
        this.loader = loader;
        this.requestInfo = requestInfo;
        this.transform = transform;
    }

    @Override
    public ListenableFuture apply(Object failure) {
        ChainableFuture parsed = FutureUtils.transform(loader.load(requestInfo), ResultFunctions.PARSE);
        return FutureUtils.transformAsync(parsed, transform, Runnable::run);
    }
}
