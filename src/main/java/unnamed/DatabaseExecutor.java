/*
 * Wraps one Executor so it can be passed around as a distinct type.
 */
package unnamed;

import java.util.concurrent.Executor;

/** The executor database work runs on. */
public final class DatabaseExecutor {
    public final Executor executor;

    public DatabaseExecutor(Executor executor) {
        this.executor = executor;
    }
}
