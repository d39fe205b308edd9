// Stand-in for the ad SDK's app-open ad loader state.
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public final class AppOpenAdLoader {
    public Object pendingRequest;
    public AppOpenListener listener;
    public final Executor executor = Runnable::run;
    public EventSink eventSink;
    public final ConcurrentLinkedQueue<AppOpenComponent> adResult = new ConcurrentLinkedQueue<>();

    public AppOpenComponent buildComponent(AppOpenRequest request) {
        return new AppOpenComponent();
    }
}
