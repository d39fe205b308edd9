/*
 * Holds a view, an enabled flag that starts true, and a registered callback. The static update
 * redraws a non-null view only when the compat registry reports a successful load.
 */
package unnamed;

import android.view.View;

/** Whether a text view follows the compat registry, and the callback it registered meanwhile. */
public final class FilterState {
    public final View view;
    public boolean enabled = true;
    public InitCallback callback;

    public FilterState(View view) {
        this.view = view;
    }

    /** Once loaded, the view is redrawn so its text is processed again. */
    public static void update(View view, int loadState) {
        if (loadState == CompatRegistry.LOAD_STATE_SUCCEEDED && view != null) {
            view.invalidate();
        }
    }
}
