/*
 * Wraps a TaskCompletionSource, so the result can be set only once.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes once with a result; callers wait on its task. */
public final class CallbackQueue {
    private final TaskCompletionSource source = new TaskCompletionSource();

    public void enqueue(Object result) {
        // trySetResult keeps the first result; later calls are ignored instead of throwing.
        source.trySetResult(result);
    }

    public Task getTask() {
        return source.getTask();
    }
}
