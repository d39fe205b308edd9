// Stand-in for the ad SDK's ping executor: runs pings now or after a delay.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

public final class PingExecutor implements Executor {
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public Future submit(Callable task) {
        return scheduler.submit(task);
    }

    @Override
    public void execute(Runnable command) {
        scheduler.execute(command);
    }
}
