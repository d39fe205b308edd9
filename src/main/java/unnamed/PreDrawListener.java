/*
 * Runs on every pre-draw pass and changes the padding only when the bottom value differs from the
 * controller's sectionPadding, keeping left, top and right as they are.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/** Before each draw, keeps a section's padding below the home page's last rail. */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final HomeController controller;

    public PreDrawListener(HomeController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onPreDraw() {
        View main = controller.mainContainer;
        if (main != null && main.getPaddingBottom() != controller.sectionPadding) {
            main.setPadding(main.getPaddingLeft(), main.getPaddingTop(), main.getPaddingRight(), controller.sectionPadding);
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
