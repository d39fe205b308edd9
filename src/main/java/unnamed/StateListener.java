package unnamed;

/**
 * Receives the LifecycleCallbacks owner when it attaches or detaches.
 */
public interface StateListener {
    default void onDetached(LifecycleCallbacks owner) {
    }

    default void onAttached(LifecycleCallbacks owner) {
    }

    /** A subchannel's listener hears its connectivity state here instead. */
    default void onStateChange(StateInfo info) {
    }

    default void onStateChanged(StateSnapshot snapshot) {
    }
}
