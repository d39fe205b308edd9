/*
 * Maps animation progress from 0 to 1 onto one of two quintic curves, both of which pass through 0
 * and 1.
 */
package unnamed;

import android.view.animation.Interpolator;

/** The drag auto-scroll curves: kind 0 t^5 (slow start over time), kind 1 1-(1-t)^5 (fast start over distance). */
public final class ScrollInterpolator implements Interpolator {
    public final byte kind;

    public ScrollInterpolator(byte kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float t) {
        if (kind == 0) return t * t * t * t * t;
        // Shifting t by one gives the mirrored curve, so t = 0.5 yields 1 - 0.5^5 = 0.96875.
        t -= 1.0f;
        return t * t * t * t * t + 1.0f;
    }
}
