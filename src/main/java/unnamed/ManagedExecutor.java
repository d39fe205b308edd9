/*
 * Owns a one-thread scheduled executor built from the given thread factory; dispose shuts it down.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/** A worker backed by its own single-thread scheduled executor. */
public final class ManagedExecutor extends Completable {
    public final ScheduledExecutorService executorService;
    public volatile boolean disposed;

    public ManagedExecutor(ThreadFactory threadFactory) {
        this.executorService = Executors.newScheduledThreadPool(1, threadFactory);
    }

    @Override
    public final void dispose() {
        // The volatile flag makes later dispose calls return without shutting down again.
        // shutdownNow interrupts a running task and drops the queued ones.
        if (!disposed) {
            disposed = true;
            executorService.shutdownNow();
        }
    }
}
