/*
 * Each session owns one single-use latch. signal() counts it down, releasing every thread waiting
 * on it, and later calls have no further effect.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

/** A page session whose waiting caller is released once its message is consumed. */
public final class BridgeSession {
    public final Signal notifier = new Signal();

    public static final class Signal {
        public final CountDownLatch latch = new CountDownLatch(1);

        public final void signal() {
            latch.countDown();
        }
    }
}
