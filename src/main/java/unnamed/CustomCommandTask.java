/*
 * A FutureResult that is finished at construction: it holds its result from the start, can never
 * be cancelled and hands the result back at once.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** A future that is complete from the start with its result. */
public final class CustomCommandTask implements FutureResult {
    public static final CustomCommandTask DONE = new CustomCommandTask(null);
    /**
     * COMPLETED is the same instance as DONE, whose result is null.
     */
    public static final CustomCommandTask COMPLETED = DONE;
    public final Object result;

    public CustomCommandTask(Object result) {
        this.result = result;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // The task is already complete, so the listener goes to the executor right away instead of
        // being stored.
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() {
        return result;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        // The timeout is ignored because there is never anything to wait for.
        return result;
    }
}
