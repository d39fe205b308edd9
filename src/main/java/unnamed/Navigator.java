/*
 * Runs an action on the activity's UI thread, at once if already there, otherwise posted.
 */
package unnamed;

import android.app.Activity;

public final class Navigator {
    /** Runs the next step of a flow on the activity's UI thread. */
    public static void proceed(Activity activity, Runnable action) {
        activity.runOnUiThread(action);
    }
}
