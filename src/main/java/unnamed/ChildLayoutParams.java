/*
 * Adds decoration insets to the margins a list child is laid out with.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;

/** A list child's margins plus the decoration insets around it. */
public final class ChildLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets = new Rect();
    /**
     * Starts true, marking decorInsets as not yet filled in.
     */
    public boolean insetsDirty = true;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
