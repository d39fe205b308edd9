// Stand-in for the ad SDK's listening wrapper of a scheduled executor service.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledExecutorAdapter {
    public final ScheduledExecutorService delegate;

    public ScheduledExecutorAdapter(ScheduledExecutorService delegate) {
        this.delegate = delegate;
    }
}
