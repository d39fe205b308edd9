/*
 * Passes each command straight to the wrapped executor; releaseHook is only held for whoever
 * releases it and is never called here.
 */
package unnamed;

import java.util.concurrent.Executor;

/** An executor with the hook that releases it. */
public final class ReleasableExecutor implements Executor {
    public final Executor executor;
    public final Object releaseHook;

    public ReleasableExecutor(Executor executor, Object releaseHook) {
        this.executor = executor;
        this.releaseHook = releaseHook;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
