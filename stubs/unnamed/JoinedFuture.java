// Stand-in for the ad SDK's future that completes once all its input futures have (Guava's CombinedFuture).
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class JoinedFuture extends AbstractDataSource {
    public final FrozenList futures;
    public final boolean allMustSucceed;
    public final boolean collectsValues;
    public JoinTask task;

    public JoinedFuture(FrozenList futures, boolean allMustSucceed, boolean collectsValues) {
        this.futures = futures;
        this.allMustSucceed = allMustSucceed;
        this.collectsValues = collectsValues;
    }

    /** Runs task once every input is done; with no inputs at once. */
    public void init() {
        if (futures.isEmpty()) {
            task.execute();
            return;
        }
        // Ignores allMustSucceed and waits for every input, where Guava's CombinedFuture fails as
        // soon as a required input fails.
        AtomicInteger remaining = new AtomicInteger(futures.size());
        for (Object future : futures) {
            ((CancelableFuture) future).addListener(() -> {
                if (remaining.decrementAndGet() == 0) {
                    task.execute();
                }
            }, Runnable::run);
        }
    }
}
