/*
 * A Runnable holding a future and a consumer; when run, it passes the future object itself, not
 * its value, to the consumer.
 */
package unnamed;

import java.util.concurrent.Future;

/** Once the future completes, hands it to the consumer (kind 23: the session's queue result). */
public final class FutureCompletionListener implements Runnable {
    public final Future future;
    /**
     * Must be a FutureResultConsumer, or run throws ClassCastException.
     */
    public final Object consumer;
    public final byte kind;

    public FutureCompletionListener(Future future, Object consumer, byte kind) {
        this.future = future;
        this.consumer = consumer;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((FutureResultConsumer) consumer).accept(future);
    }
}
