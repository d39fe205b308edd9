// Stand-in for a fast scroller's show/hide animation; state 1 fading in, 2 shown, 3 fading out.
package unnamed;

import android.animation.ValueAnimator;

public final class FadeHolder {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public byte state;
}
