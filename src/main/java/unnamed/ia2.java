/*
 * Keeps observers in the order they were added and forwards each lifecycle event, tagged with the
 * owner, to every one of them. d is a second entry into the same dispatch.
 */
package unnamed;

import java.util.ArrayList;

/** The lifecycle of one source: passes each event to its observers. */
public final class ia2 {
    public final LifecycleSource owner;
    public final ArrayList<StateChangeObserver> observers = new ArrayList<>();

    public ia2(LifecycleSource owner) {
        this.owner = owner;
    }

    public final void addObserver(StateChangeObserver observer) {
        observers.add(observer);
    }

    public final void d(LifecycleEvent event) {
        handleLifecycleEvent(event);
    }

    public final void handleLifecycleEvent(LifecycleEvent event) {
        // Iterates over a copy, so an observer may add observers during dispatch without a
        // ConcurrentModificationException. Observers added that way are reached only from the next
        // event.
        for (StateChangeObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(owner, event);
        }
    }
}
