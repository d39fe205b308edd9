// Stand-in for gRPC's executor that runs a blocking call's callbacks on the waiting thread (outside code).
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public final class CallerThreadExecutor implements Executor {
    private final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
    private volatile boolean shutdown;

    @Override
    public void execute(Runnable command) {
        if (shutdown) {
            command.run();
        } else {
            queue.add(command);
        }
    }

    /** Waits for one task, then runs it and any others queued. */
    public void waitAndDrain() throws InterruptedException {
        Runnable task = queue.take();
        do {
            task.run();
        } while ((task = queue.poll()) != null);
    }

    public void shutdown() {
        shutdown = true;
        Runnable task;
        while ((task = queue.poll()) != null) {
            task.run();
        }
    }
}
