// Stand-in for the ad SDK's executor service.
package unnamed;

import java.util.concurrent.Executor;

public final class AdExecutor implements Executor {
    public final Executor executor;

    public AdExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }

    public ResultFuture submit(Object task) {
        return FutureUtils.submit(task, this);
    }
}
