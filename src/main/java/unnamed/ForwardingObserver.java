/*
 * The object is itself the atomic slot for the upstream's Disposer, so setting or swapping the
 * disposer needs no separate field; downstream is kept untyped.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Passes every event to downstream; holds the upstream's disposer. */
public final class ForwardingObserver extends AtomicReference<Disposer> {
    public final Object downstream;

    public ForwardingObserver(Object downstream) {
        this.downstream = downstream;
    }
}
