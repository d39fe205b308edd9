/*
 * Recomputes the bottom padding from the view's laid-out height after each layout pass.
 */
package unnamed;

import android.view.View;

/** Keeps a view's bottom padding at a fraction of its height across layouts. */
public final class PaddingLayoutListener implements View.OnLayoutChangeListener {
    public final float fraction;

    public PaddingLayoutListener(float fraction) {
        this.fraction = fraction;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Example: a fraction of 0.25 and a height of 300 give a padding of 75.
        int py = Math.round(fraction * (bottom - top));
        // Setting the padding asks for a new layout, so an unchanged value is skipped to avoid
        // another pass.
        if (v.getPaddingBottom() != py) {
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), py);
        }
    }
}
