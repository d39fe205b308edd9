// Stand-in for the ad SDK's future of a delayed ping: done when the scheduled run is, giving the ping's result.
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ScheduledResult implements Future<PingResult> {
    public final TrustedTask task;
    public final ScheduledFuture future;

    public ScheduledResult(TrustedTask task, ScheduledFuture future) {
        this.task = task;
        this.future = future;
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        return future.cancel(mayInterrupt);
    }

    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    @Override
    public PingResult get() throws InterruptedException, ExecutionException {
        future.get();
        return task.result;
    }

    @Override
    public PingResult get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        future.get(timeout, unit);
        return task.result;
    }
}
