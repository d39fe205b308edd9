// Stand-in for a Play services Task: a finished result or failure.
package unnamed;

import java.util.concurrent.Executor;

public final class PendingResultTask {
    private final Object result;
    private final Exception failure;

    private PendingResultTask(Object result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public static PendingResultTask failed(Exception failure) {
        return new PendingResultTask(null, failure);
    }

    public static PendingResultTask of(Object result) {
        return new PendingResultTask(result, null);
    }

    public boolean j() {
        return failure == null;
    }

    public Object h() {
        return result;
    }

    /** Continues with the next step; a failure passes through unchanged. */
    public PendingResultTask k(Executor executor, TaskContinuation next) {
        // Ignores executor and runs the step at once, unlike Play services Tasks, which run it on
        // the executor.
        return j() ? PendingResultTask.of(next.I(this)) : this;
    }
}
