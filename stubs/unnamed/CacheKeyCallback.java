// Stand-in for the ad SDK's callback on a finished cache key lookup; the outcome is only reported.
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

public final class CacheKeyCallback implements FutureCallback {
    public final Object context;

    public CacheKeyCallback(Object context, byte kind) {
        this.context = context;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
