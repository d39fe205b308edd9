/*
 * A result that is completed once, holding a value or an exception. Listeners added before
 * completion are queued, and listeners added afterwards run at once on the caller's thread.
 * thenApply and thenCompose return a new task and complete it on the given executor when this task
 * finishes, so tasks can be chained. Every field access is synchronized on the task, but listener
 * calls are always made outside the lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/** A result that arrives later; listeners run once it is set, at once if it already is. */
public final class PendingTask {
    private final ArrayList<ResultListener2> listeners = new ArrayList<>();
    private boolean done;
    private Object result;
    private Exception error;

    public final void complete() {
        setResult(null);
    }

    public final void setResult(Object value) {
        finish(value, null);
    }

    public final void setException(Exception e) {
        finish(null, e);
    }

    private void finish(Object value, Exception e) {
        ArrayList<ResultListener2> toRun;
        // The state change and the draining of the listener list happen together under the lock,
        // so a listener added concurrently is either in the copied list or sees done and runs
        // itself, never both and never neither.
        synchronized (this) {
            // A second call to complete, setResult or setException throws, whatever the first call
            // stored.
            if (done) {
                throw new IllegalStateException("Task is already complete");
            }
            done = true;
            result = value;
            error = e;
            // Listeners are run from a copy after the lock is released, so a listener can call
            // back into this task without blocking.
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (ResultListener2 listener : toRun) {
            listener.onResult(this);
        }
    }

    public final synchronized boolean isComplete() {
        return done;
    }

    public final synchronized Object getResult() {
        return result;
    }

    public final synchronized Exception getException() {
        return error;
    }

    public final PendingTask addListener(ResultListener2 listener) {
        synchronized (this) {
            // Queues the listener only while the task is not done; when it is done, the lock is
            // released before the listener runs.
            if (!done) {
                listeners.add(listener);
                return this;
            }
        }
        // The listener runs right away on the caller's thread, so a chain built on a completed
        // task starts during the addListener call.
        listener.onResult(this);
        return this;
    }

    /** The mapper sees the result; a failure passes through unmapped. */
    public final PendingTask thenApply(Executor executor, com.google.common.base.Function<Object, Object> mapper) {
        PendingTask next = new PendingTask();
        addListener(task -> executor.execute(() -> {
            // A failed task skips the mapper, and next receives the same exception object.
            if (task.getException() != null) {
                next.setException(task.getException());
                return;
            }
            try {
                next.setResult(mapper.apply(task.getResult()));
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        return next;
    }

    public final PendingTask thenCompose(Executor executor, BindContinuation continuation) {
        PendingTask next = new PendingTask();
        addListener(task -> executor.execute(() -> {
            PendingTask composed;
            try {
                // The continuation receives the whole task, whether it succeeded or failed, and
                // decides for itself what to do. An exception it throws fails next.
                composed = continuation.then(task);
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            // A null task would leave next with nothing to wait on, so it fails with a
            // NullPointerException instead.
            if (composed == null) {
                next.setException(new NullPointerException("Continuation returned no task"));
                return;
            }
            // The inner listener runs on whatever thread completes the composed task, not on the
            // executor, and it copies that task's exception or result into next.
            composed.addListener(inner -> {
                if (inner.getException() != null) {
                    next.setException(inner.getException());
                } else {
                    next.setResult(inner.getResult());
                }
            });
        }));
        return next;
    }
}
