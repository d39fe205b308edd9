/*
 * Makes PendingTask instances that are either already finished or finished later by a Callable run
 * on a given executor.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskUtil {
    public static PendingTask completed(Object value) {
        PendingTask task = new PendingTask();
        task.setResult(value);
        return task;
    }

    public static PendingTask callAsync(Callable<?> callable, Executor executor) {
        PendingTask task = new PendingTask();
        // Returns before the callable runs; the task completes on the executor's thread.
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }
}
