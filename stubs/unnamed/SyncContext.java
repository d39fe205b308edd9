// Stand-in for gRPC's synchronization context: runs tasks one at a time in order.
package unnamed;

import java.util.concurrent.Executor;

public final class SyncContext implements Executor {
    @Override
    public synchronized void execute(Runnable task) {
        // Here the task runs at once on the calling thread, even when it is submitted from inside
        // another task, and any exception it throws goes back to the caller. gRPC's
        // SynchronizationContext instead queues such a task until the running one returns, and
        // hands exceptions to its uncaught-exception handler.
        task.run();
    }
}
