/*
 * Runs tasks synchronously on the caller's thread, so an exception thrown by a task reaches
 * whoever called execute.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Runs each task at once on the calling thread. */
public final class Executor2 implements Executor {
    public static final Executor2 DEFAULT = new Executor2();

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
