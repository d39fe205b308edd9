/*
 * Holds static values only, and the private constructor blocks instances.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/** Defaults shared by the channel builders. */
public final class Defaults {
    /** Creates the timer service that channels share. */
    public static final Callable scheduler = () -> Executors.newSingleThreadScheduledExecutor(runnable -> {
        // Every call() on scheduler makes a new executor and thread, so sharing one means calling
        // it once and keeping the result.
        Thread thread = new Thread(runnable, "grpc-timer");
        // A daemon thread does not keep the JVM from exiting.
        thread.setDaemon(true);
        return thread;
    });
    /** Keep-alive ping timeout: 20 s. */
    public static final long defaultInterval = 20000L;

    private Defaults() {}
}
