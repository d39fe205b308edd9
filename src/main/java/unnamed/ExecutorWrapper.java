/*
 * Forwards each task unchanged to the wrapped executor; execute is final, and whatever threading
 * or rejection the delegate applies passes straight through.
 */
package unnamed;

import java.util.concurrent.Executor;

/** An executor that hands each task to the background executor it wraps. */
public final class ExecutorWrapper implements Executor {
    public final Executor delegate;

    public ExecutorWrapper(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void execute(Runnable task) {
        delegate.execute(task);
    }
}
