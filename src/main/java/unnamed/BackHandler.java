/*
 * The app-side back handler, called through adapters such as BackCallbackAdapter.
 */
package unnamed;

/** Handles a back gesture or key. */
public interface BackHandler {
    void onBackInvoked();
}
