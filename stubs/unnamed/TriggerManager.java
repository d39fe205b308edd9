// Stand-in for the analytics SDK's trigger URI registrar: its retry state and pending queue.
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

public final class TriggerManager {
    /** The measurement services (an AppServices). */
    public final Object v;
    /** A registration is in flight. */
    public boolean E;
    /** Backoff in seconds before the next retry. */
    public int F = 1;
    public boolean J;
    public TriggerRetryTask G;
    private final Queue<TriggerUri> pending = new ArrayDeque<>();

    public TriggerManager(AppServices services) {
        this.v = services;
    }

    /** Checks that the caller is on the worker thread; the stand-in has one thread. */
    public void e() {
    }

    public Queue<TriggerUri> i2() {
        return pending;
    }

    /** Registers the next queued URI; nothing is sent by the stand-in. */
    public void V() {
    }
}
