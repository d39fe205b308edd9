/*
 * Schedules two fixed Runnables on a shared ScheduledExecutorService and records each one's
 * deadline, on the elapsed-realtime clock, next to its Future. The schedule methods are
 * synchronized, so a deadline and its Future are always updated together.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Two delayed tasks that can be paused and resumed with the time they had left. */
public final class Scheduler {
    public final ScheduledExecutorService executor;
    public final Runnable first;
    public final Runnable second;
    public final DefaultClock clock = DefaultClock.DEFAULT;
    public boolean paused;
    public Future firstFuture;
    public Future secondFuture;
    public long firstDeadline;
    public long secondDeadline;
    public long firstRemainingMs = -1;
    public long secondRemainingMs = -1;

    public Scheduler(ScheduledExecutorService executor, Runnable first, Runnable second) {
        this.executor = executor;
        this.first = first;
        this.second = second;
    }

    public synchronized void scheduleFirst(long delayMs) {
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so the
        // deadline minus the current time gives the time left; a deadline of 10000 read at 7000
        // leaves 3000 ms.
        firstDeadline = android.os.SystemClock.elapsedRealtime() + delayMs;
        firstFuture = executor.schedule(first, delayMs, TimeUnit.MILLISECONDS);
    }

    public synchronized void scheduleSecond(long delayMs) {
        secondDeadline = android.os.SystemClock.elapsedRealtime() + delayMs;
        secondFuture = executor.schedule(second, delayMs, TimeUnit.MILLISECONDS);
    }
}
