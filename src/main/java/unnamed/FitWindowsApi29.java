/*
 * Runs a view's own system-window inset computation on a plain rectangle by wrapping the rectangle
 * in WindowInsets and unwrapping the answer.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public final class FitWindowsApi29 {
    /** Turns the visible insets into the part the view does not consume; the rest goes to outLocalInsets. */
    public static void computeSystemWindowInsets(View view, Rect visibleInsets, Rect outLocalInsets) {
        Insets insets = view.computeSystemWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(visibleInsets)).build(),
                outLocalInsets).getSystemWindowInsets();
        // visibleInsets is both input and output: its old values are overwritten with what the
        // view passes on.
        visibleInsets.set(insets.left, insets.top, insets.right, insets.bottom);
    }
}
