/*
 * Pairs an activity with a flag that stays writable after construction, so whoever holds this
 * object can change shouldFinish before it is read.
 */
package unnamed;

import android.app.Activity;

/** An activity to finish later, if shouldFinish still holds when the posted task runs. */
public final class FinishableActivity {
    public final Activity activity;
    public boolean shouldFinish;

    public FinishableActivity(Activity activity, boolean shouldFinish) {
        this.activity = activity;
        this.shouldFinish = shouldFinish;
    }
}
