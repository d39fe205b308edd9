/*
 * Single callback taking the source and the lifecycle event that occurred on it.
 */
package unnamed;

/** Observes the lifecycle events of a source. */
public interface StateChangeObserver {
    void onStateChanged(LifecycleSource source, LifecycleEvent event);
}
