// Stand-in for the ad SDK's step that computes a joined future's value on an executor.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class JoinTask {
    public final JoinedFuture future;
    public final Callable callable;
    public final Executor executor;

    public JoinTask(JoinedFuture future, Callable callable, Executor executor) {
        this.future = future;
        this.callable = callable;
        this.executor = executor;
    }

    public void execute() {
        executor.execute(() -> {
            try {
                future.set(callable.call());
            } catch (Exception e) {
                future.setException(e);
            }
        });
    }
}
