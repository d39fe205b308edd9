/*
 * Wraps one ScheduledExecutorService: scheduleTimeout queues the block after timeMillis
 * milliseconds and adapts the ScheduledFuture to a DisposableHandle.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DisposableHandle;

/** Runs timeouts on one daemon thread; each scheduled timeout can be disposed before it fires. */
public final class TimeoutTimer {
    public static final TimeoutTimer INSTANCE = new TimeoutTimer();

    /**
     * A daemon thread, so a pending timeout never keeps the process from exiting.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "timeout");
        thread.setDaemon(true);
        return thread;
    });

    public DisposableHandle scheduleTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        ScheduledFuture<?> future = executor.schedule(block, timeMillis, TimeUnit.MILLISECONDS);
        // cancel(false) stops a timeout that has not fired but does not interrupt one already
        // running.
        return () -> future.cancel(false);
    }
}
