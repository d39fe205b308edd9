// Stand-in for the ad SDK's signal that gives up after a timeout.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class ChapterState implements Signal {
    public ChapterState(Signal signal, long timeoutMs, ScheduledExecutorService executor) {
    }
}
