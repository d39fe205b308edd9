/*
 * Holds a page's pending saved state and the owner whose registry controller takes it.
 */
package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryController;

/** A page's saved view state, restored once its view owner exists. */
public final class PageFragment {
    public ViewOwner viewLifecycleOwner;
    public Bundle savedViewState;

    /**
     * Carries the registry controller that the saved bundle is handed to.
     */
    public static final class ViewOwner {
        public final SavedStateRegistryController savedStateController;

        public ViewOwner(SavedStateRegistryController controller) {
            this.savedStateController = controller;
        }
    }
}
