/*
 * Subclasses supply the broadcast filter to listen on, an int night state computed on demand, and
 * the step that applies it.
 */
package unnamed;

import android.content.IntentFilter;

/** Base of the night-mode triggers (AppCompat's auto night mode): what to listen for, the state it gives, how to apply it. */
public abstract class NightModeTriggerBase {
    public NightModeTriggerBase(NightModeManager manager) {
    }

    public abstract IntentFilter createIntentFilter();

    public abstract int computeNightState();

    public abstract void applyState();
}
