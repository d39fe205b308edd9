/*
 * A one-shot completion holder. finish records a value or an exception exactly once under the
 * object's lock, wakes threads blocked in await, then runs the listeners collected so far outside
 * the lock. Listeners added after completion run at once from the adding thread, still handed to
 * their executor. Either setResult or setException may be called, once in total.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** The result of an asynchronous operation: completes once with a value or a failure and then runs its listeners. */
public final class AsyncResult {
    /**
     * Pending listeners, each already wrapped to hand off to its executor; guarded by this
     * object's lock.
     */
    private final ArrayList<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public void setResult(Object value) {
        finish(value, null);
    }

    public void setException(Exception failure) {
        finish(null, failure);
    }

    private void finish(Object value, Exception failure) {
        ArrayList<Runnable> ready;
        synchronized (this) {
            if (complete) {
                // A second completion throws, so only one outcome is ever recorded.
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = failure;
            // Wakes every thread waiting in await.
            notifyAll();
            // Copied and cleared inside the lock, then run outside it, so listeners run without
            // this object's lock held and none runs twice.
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : ready) {
            listener.run();
        }
    }

    /** Runs listener on executor once the result is in, whatever its outcome. */
    public void addListener(Executor executor, Runnable listener) {
        // The listener is always handed to executor rather than run inline.
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (!complete) {
                listeners.add(task);
                return;
            }
        }
        // The result is already in: run now, outside the lock.
        task.run();
    }

    public void addSuccessListener(Executor executor, OnSuccessListener listener) {
        addListener(executor, () -> {
            // Only a successful outcome reaches the listener; a failure calls nothing.
            if (exception == null) {
                listener.onSuccess(result);
            }
        });
    }

    public synchronized Object await(long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        // The deadline is fixed once, so after an early wakeup the loop only waits for the time
        // that is left.
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (!complete) {
            long left = end - System.nanoTime();
            // A timeout of zero or less fails at once unless the result is already in.
            if (left <= 0) {
                throw new TimeoutException("Timed out waiting for Task");
            }
            // timedWait releases the lock while waiting, which lets finish acquire it.
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        if (exception != null) {
            // A failure is rethrown wrapped, with the original exception as its cause.
            throw new ExecutionException(exception);
        }
        return result;
    }
}
