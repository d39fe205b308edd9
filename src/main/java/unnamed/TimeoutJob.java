/*
 * Completion is one-shot under the object's lock: makeCompleting keeps the first proposed state,
 * runs and then drops the registered handlers, and returns the winning state. Each caller compares
 * that result by identity with its own proposal and resumes the continuation only if it won.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * The job of one withTimeout call: the block runs with it as scope and completion, and it is also
 * the Runnable the timer fires. Whichever completes it first (the block or the timeout) resumes the
 * caller's continuation; the other is ignored.
 */
public final class TimeoutJob implements Continuation<Object>, Runnable {
    public final long timeMillis;
    public final Continuation<Object> continuation;
    private boolean completed;
    private Object state;
    private ArrayList<DisposeOnCompletion> handlers = new ArrayList<>();

    public TimeoutJob(long timeMillis, Continuation<Object> continuation) {
        this.timeMillis = timeMillis;
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    /** Completes the job with the proposed state unless it already completed; returns the final state. */
    public synchronized Object makeCompleting(Object proposed) {
        if (!completed) {
            completed = true;
            state = proposed;
            // Handlers run under the lock in registration order; nulling the list afterwards is
            // safe because later registrations take the completed branch.
            for (DisposeOnCompletion handler : handlers) handler.invoke();
            handlers = null;
        }
        return state;
    }

    public synchronized void invokeOnCompletion(boolean onCancelling, DisposeOnCompletion handler) {
        if (completed) {
            handler.invoke();
        } else {
            handlers.add(handler);
        }
    }

    /** The timer fired. */
    @Override
    public void run() {
        TimeoutCancellation e = new TimeoutCancellation("Timed out waiting for " + timeMillis + " ms", this);
        CompletedFailure failure = new CompletedFailure(e, false);
        // A new failure object is proposed, so identity equality means the timer won; if the block
        // finished first, the timeout is dropped.
        if (makeCompleting(failure) == failure) continuation.resumeWith(ResultKt.createFailure(e));
    }

    /** The block finished after suspending. */
    @Override
    public void resumeWith(Object result) {
        Object proposed = result instanceof kotlin.Result.Failure
                ? new CompletedFailure(((kotlin.Result.Failure) result).exception, false) : result;
        // A Failure result is wrapped as CompletedFailure for the proposal, but the original
        // Result is what reaches the continuation.
        if (makeCompleting(proposed) == proposed) continuation.resumeWith(result);
    }
}
