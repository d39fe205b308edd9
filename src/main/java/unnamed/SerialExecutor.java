/*
 * Runs queued tasks one at a time on whichever thread calls runTasks, using the queue itself as
 * storage. The volatile runner field holds null, the thread parked waiting for work, or the
 * shutdown marker. execute enqueues a task and then unparks that thread, while shutdown installs
 * the marker and drains the rest on the caller's thread. Exceptions from tasks are logged and do
 * not stop the drain.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.locks.LockSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SerialExecutor extends ConcurrentLinkedQueue<Runnable> implements Executor {

    public static final Logger LOGGER = Logger.getLogger(SerialExecutor.class.getName());
    public static final Object SHUTDOWN_MARKER = new Object();

    public volatile Object runner;

    @Override
    public final void execute(Runnable command) {
        add(command);
        Object localRunner = runner;
        if (localRunner == SHUTDOWN_MARKER) {
            // After shutdown the task is taken back out. If a drain already took it, remove fails
            // and nothing is thrown; otherwise rejection depends on
            // ExecutorFlags.REJECT_ON_REMOVE.
            if (remove(command) && ExecutorFlags.REJECT_ON_REMOVE) {
                throw new RejectedExecutionException();
            }
        } else {
            // unpark on null has no effect, so nothing happens while no thread is parked.
            LockSupport.unpark((Thread) localRunner);
        }
    }

    /** The implementation of the runner. Interruption is rethrown without being declared. */
    public final void runTasks() {
        try {
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            Runnable task = poll();
            if (task == null) {
                runner = Thread.currentThread();
                try {
                    // The thread publishes itself before polling again, so a task added just
                    // before publication is still found. park can return spuriously, hence the
                    // loop.
                    do {
                        task = poll();
                        if (task != null) {
                            break;
                        }
                        LockSupport.park(this);
                        if (Thread.interrupted()) {
                            throw new InterruptedException();
                        }
                    } while (true);
                } finally {
                    // Cleared before tasks run, so execute stops unparking this thread while it is
                    // busy.
                    runner = null;
                }
            }
            do {
                try {
                    task.run();
                } catch (Throwable t) {
                    LOGGER.log(Level.WARNING, "Runnable threw exception", t);
                }

                task = poll();
            } while (task != null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void shutdown() {
        runner = SHUTDOWN_MARKER;
        do {
            Runnable task = poll();
            if (task == null) {
                break;
            }
            try {
                task.run();
            } catch (Throwable t) {
                LOGGER.log(Level.WARNING, "Runnable threw exception", t);
            }
        } while (true);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
