// Stand-in for the ad SDK's task that collects request signals.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class CollectorTask {
    public CollectorTask(Executor executor, ScheduledExecutorService scheduler, RequestCollector collector) {
    }
}
