/*
 * Wraps a LifecycleRegistry and one event so the delivery can be queued as a Runnable; repeated
 * runs are ignored.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

/** Delivers one lifecycle event to a registry, at most once. */
public final class EventDispatchRunnable implements Runnable {
    public final LifecycleRegistry registry;
    public final Lifecycle.Event event;
    private boolean dispatched;

    public EventDispatchRunnable(LifecycleRegistry registry, Lifecycle.Event event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        if (!dispatched) {
            registry.handleLifecycleEvent(event);
            // The flag is set after the call, so if handleLifecycleEvent throws, a later run tries
            // again; it is a plain field, so the once-only guard holds only for runs on one
            // thread.
            dispatched = true;
        }
    }
}
