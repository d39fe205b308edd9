/*
 * Reroutes four LinearSmoothScroller hooks through b, c, d and f, whose default bodies call the
 * superclass. A subclass overriding b can therefore still reach the stock calculation through
 * super.b.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

/** A LinearSmoothScroller whose hooks subclasses override as b, c, d and f. */
public class za2 extends LinearSmoothScroller {
    public za2(Context context) {
        super(context);
    }

    /**
     * Because these overrides always go through b to f, subclasses change behaviour by overriding
     * those methods.
     */
    @Override
    public int calculateDxToMakeVisible(View view, int snapPreference) {
        return b(view, snapPreference);
    }

    @Override
    public int calculateDyToMakeVisible(View view, int snapPreference) {
        return c(view, snapPreference);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics metrics) {
        // The stock calculation gives milliseconds per pixel from the screen density, so returning
        // a larger value from d makes scrolling slower.
        return d(metrics);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // f decides the direction toward targetPosition; the stock version asks the layout manager
        // for it.
        return f(targetPosition);
    }

    public int b(View view, int snapPreference) {
        return super.calculateDxToMakeVisible(view, snapPreference);
    }

    public int c(View view, int snapPreference) {
        return super.calculateDyToMakeVisible(view, snapPreference);
    }

    public float d(DisplayMetrics metrics) {
        return super.calculateSpeedPerPixel(metrics);
    }

    public PointF f(int targetPosition) {
        return super.computeScrollVectorForPosition(targetPosition);
    }
}
