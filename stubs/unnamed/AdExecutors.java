// Stand-in for the ad SDK's shared executors.
package unnamed;

import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final AdExecutor BACKGROUND = new AdExecutor(Executors.newCachedThreadPool(AdExecutors::daemon));
    public static final AdExecutor DIRECT = new AdExecutor(Runnable::run);
    public static final AdExecutor SERIAL = new AdExecutor(Executors.newSingleThreadExecutor(AdExecutors::daemon));

    /** Ad work never keeps the process alive. */
    private static Thread daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "gads");
        thread.setDaemon(true);
        return thread;
    }
}
