// Stand-in for the ad SDK's initializer: state 1 idle, 3 starting; initFuture completes when the SDK is up.
package unnamed;

import com.google.common.base.Stopwatch;

public final class SdkInitializer {
    public final Object lock = new Object();
    public byte state = 1;
    public boolean started;
    public Object startArg;
    public final Stopwatch stopwatch = Stopwatch.createUnstarted();
    public final DeferredResult initFuture = new DeferredResult();
}
