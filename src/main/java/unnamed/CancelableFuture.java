/*
 * A Future that can also take completion listeners, each run on the Executor passed with it.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that runs listeners when it completes. */
public interface CancelableFuture extends Future {
    void addListener(Runnable listener, Executor executor);
}
