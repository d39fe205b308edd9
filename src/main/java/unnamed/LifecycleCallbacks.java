/*
 * Callbacks for the start, stop and destroy events of a lifecycle owner.
 */
package unnamed;

public interface LifecycleCallbacks {
    void onStart();
    void onStop();
    void onDestroy();
}
