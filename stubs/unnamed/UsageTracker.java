// Stand-in for the Google Mobile Ads SDK's counter of calls in progress.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class UsageTracker {
    public final AtomicInteger active = new AtomicInteger();

    public final void release() {
        active.decrementAndGet();
    }
}
