/*
 * Scrolls the controller's scroll view whenever focus lands on a view inside it; focus elsewhere,
 * or after the controller is destroyed, is ignored.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

/** Scrolls the home page so a newly focused tile's rail sits a section's padding below the top. */
public final class FocusWatcher implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final HomeController controller;

    public FocusWatcher(HomeController controller) {
        this.controller = controller;
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        if (newFocus == null || controller.destroyed) {
            return;
        }
        // The walk stops at the root, which is a non-View parent, so views outside scrollView
        // never scroll it.
        for (ViewParent parent = newFocus.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent == controller.scrollView) {
                Rect rect = new Rect();
                newFocus.getDrawingRect(rect);
                controller.scrollView.offsetDescendantRectToMyCoords(newFocus, rect);
                // Places the focused view's top edge sectionPadding below the top of the scroll
                // view. With top 900 and padding 40 it scrolls to 860, while top 20 clamps to 0.
                controller.scrollView.smoothScrollTo(0, Math.max(0, rect.top - controller.sectionPadding));
                return;
            }
        }
    }
}
