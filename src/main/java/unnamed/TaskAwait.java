/*
 * A static wrapper that hands the wait straight to AsyncResult.await, letting its timeout,
 * interruption and execution exceptions pass through.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Blocks until an AsyncResult completes or the timeout passes. */
public final class TaskAwait {
    public static Object await(AsyncResult task, long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        return task.await(timeout, unit);
    }
}
