/*
 * Receives the animator duration scale whenever it changes and stores it in the host's animation
 * state.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final DelegatingHolder host;

    public DurationScaleListener(DelegatingHolder holder) {
        this.host = holder;
    }

    /**
     * The host's secondary object must be an AnimationState, or the cast fails.
     */
    @Override
    public final void onChanged(float scale) {
        ((AnimationState) this.host.secondary).durationScale = scale;
    }
}
