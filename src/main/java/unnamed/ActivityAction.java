/*
 * Opens the main screen from the given activity when run.
 */
package unnamed;

import android.app.Activity;

/** A step run on an activity; kind 20 enters the home screen. */
public final class ActivityAction implements Runnable {
    private final Activity activity;

    /**
     * The kind is not stored; every instance opens the main screen.
     */
    public ActivityAction(Activity activity, byte kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ThemeUtils.openMainScreen(activity);
    }
}
