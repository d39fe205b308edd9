// Stand-in for the ad SDK's signal that gives up after a timeout.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class ChapterState implements Signal {
    public final Signal signal;
    public final long timeoutMs;
    public final ScheduledExecutorService executor;

    public ChapterState(Signal signal, long timeoutMs, ScheduledExecutorService executor) {
        this.signal = signal;
        this.timeoutMs = timeoutMs;
        this.executor = executor;
    }
}
