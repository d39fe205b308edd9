/*
 * A process-wide single-threaded executor: its tasks run one at a time, in submission order.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BackgroundExecutors {
    /** One shared background thread. */
    public static final Executor executor = Executors.newSingleThreadExecutor(new DaemonThreadFactory((byte) 1));
}
