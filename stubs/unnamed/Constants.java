// Stand-in for the ad SDK's shared executors.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Constants {
    /** The ad SDK's background pool; its threads never keep the process alive. */
    public static final Key defaultExecutor = new Key(Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "AdWorker");
        thread.setDaemon(true);
        return thread;
    }));
    public static final Executor Dispatcher = defaultExecutor;
    public static final Executor executor = defaultExecutor;
    /** Runs each task at once on the calling thread. */
    public static final Executor immediate = Runnable::run;
    /** The registration the SDK's component entries are made under. */
    public static final Registration g = new Registration();
}
