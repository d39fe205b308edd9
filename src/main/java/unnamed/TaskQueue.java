/*
 * Holds an executor, a lock object and a list of pending work. running starts false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class TaskQueue {
    public final Executor executor;
    public boolean running;
    public final ArrayList pending;
    public final Object lock;

    public TaskQueue(Executor executor, QueueCallback callback) {
        // getClass throws NullPointerException for a null executor, so construction fails at once.
        executor.getClass();
        this.executor = executor;
        this.lock = new Object();
        this.pending = new ArrayList();
    }
}
