/*
 * Joins two futures: a settable one that holds the result, completion and cancellation, and a
 * scheduled one that supplies the remaining delay and the Delayed ordering. Listeners, get, isDone
 * and isCancelled go to the settable future. getDelay and compareTo go to the scheduled one, and
 * cancel touches both.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ScheduledFutureWrapper extends TypefaceCallback implements ScheduledFuture, CancelableFuture, Future {

    public final ScheduledFuture scheduledDelegate;
    public final SettableFuture delegate;

    public ScheduledFutureWrapper(SettableFuture delegate, ScheduledFuture scheduledFuture) {
        super((byte) 17);
        this.delegate = delegate;
        this.scheduledDelegate = scheduledFuture;
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean z) {
        // The scheduled future is cancelled only when cancelling the settable one succeeds, so a
        // result that is already set leaves the scheduled work untouched.
        boolean cancel = delegate.cancel(z);
        if (cancel) {
            scheduledDelegate.cancel(z);
        }
        return cancel;
    }

    @Override
    public final int compareTo(Object obj) {
        // The argument must be a Delayed, or the cast throws ClassCastException.
        return scheduledDelegate.compareTo((Delayed) obj);
    }

    @Override
    public final Object get() throws InterruptedException {
        return delegate.get();
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return scheduledDelegate.getDelay(timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        // Reads the settable future's value field directly; only a CancelledState value counts as
        // cancelled.
        return delegate.value instanceof CancelledState;
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return delegate.get(j, timeUnit);
    }
}
