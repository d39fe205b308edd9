package unnamed;

/**
 * Receives the LifecycleCallbacks owner when it attaches or detaches.
 */
public interface StateListener {
    void onDetached(LifecycleCallbacks owner);

    void onAttached(LifecycleCallbacks owner);
}
