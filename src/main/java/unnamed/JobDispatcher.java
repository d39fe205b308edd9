/*
 * Holds the two executors, fixed at construction, and a mutable useUnlimitedPool flag that is
 * false until something sets it.
 */
package unnamed;

import java.util.concurrent.Executor;

/** The executors an image decode runs on: the source pool, or the unlimited one when asked. */
public final class JobDispatcher {
    public final Executor sourceExecutor;
    public final Executor unlimitedExecutor;
    public boolean useUnlimitedPool;

    public JobDispatcher(Executor sourceExecutor, Executor unlimitedExecutor) {
        this.sourceExecutor = sourceExecutor;
        this.unlimitedExecutor = unlimitedExecutor;
    }
}
