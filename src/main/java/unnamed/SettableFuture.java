/*
 * A one-shot future. set, setException and cancel all go through complete, which fills value once
 * under the lock, wakes blocked get calls, and then runs the queued listeners on their executors
 * outside the lock. Any later completion returns false. addListener queues a listener while the
 * future is pending and runs it at once after completion, and both get methods unwrap the stored
 * value through result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future completed by set, setException or cancel. value is null while pending, then the result
 * (NULL for a null result), a FutureFailure or a CancelledState.
 */
public class SettableFuture implements CancelableFuture {
    /**
     * Private marker for a null result, needed because a null value means the future is still
     * pending.
     */
    private static final Object NULL = new Object();
    /**
     * Volatile, so isDone and isCancelled can read it without taking the lock.
     */
    public volatile Object value;
    /**
     * Listener and executor pairs. The list is set to null on completion; addListener checks value
     * under the same lock, so nothing is added after that.
     */
    private ArrayList<Object[]> listeners = new ArrayList<>();

    public boolean set(Object result) {
        return complete(result == null ? NULL : result);
    }

    public boolean setException(Throwable failure) {
        return complete(new FutureFailure(failure));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new CancelledState(mayInterruptIfRunning));
    }

    private boolean complete(Object v) {
        ArrayList<Object[]> toRun;
        synchronized (this) {
            // The first completion wins; set, setException or cancel after it return false and
            // change nothing.
            if (value != null) {
                return false;
            }
            value = v;
            toRun = listeners;
            listeners = null;
            notifyAll();
        }
        // Listeners run outside the lock, so a slow listener cannot block other threads; each one
        // runs on its own executor, in the order it was added.
        for (Object[] l : toRun) {
            ((Executor) l[1]).execute((Runnable) l[0]);
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (value == null) {
                listeners.add(new Object[] {listener, executor});
                return;
            }
        }
        // The future is already complete, so the listener goes straight to its executor from this
        // call.
        executor.execute(listener);
    }

    @Override
    public boolean isCancelled() {
        return value instanceof CancelledState;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public synchronized Object get() throws InterruptedException {
        while (value == null) {
            // The loop covers spurious wakeups; the notifyAll in complete ends the wait.
            wait();
        }
        return result();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        // Example: a 2-second timeout sets a deadline 2,000,000,000 ns ahead; each wakeup
        // recomputes what is left and waits only that long.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        for (long left; value == null; ) {
            // A zero or negative timeout throws at once if the future is still pending.
            if ((left = deadline - System.nanoTime()) <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return result();
    }

    /** A failure is thrown as a CompletionException carrying its cause. */
    private Object result() {
        Object v = value;
        if (v instanceof CancelledState) {
            // Cancellation is reported the same way whether or not mayInterruptIfRunning was set.
            throw new CancellationException("Task was cancelled.");
        }
        if (v instanceof FutureFailure) {
            throw new CompletionException(((FutureFailure) v).cause);
        }
        // The NULL marker is turned back into null.
        return v == NULL ? null : v;
    }
}
