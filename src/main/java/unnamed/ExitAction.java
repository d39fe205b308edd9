/*
 * A Runnable for the launcher that either moves on or closes the app, depending on kind.
 */
package unnamed;

import lantevik.streambox.activity.LauncherActivity;

/** After the launcher's checks: kind 1 goes on to the next screen, kind 2 leaves the app. */
public final class ExitAction implements Runnable {
    public final LauncherActivity activity;
    public final byte kind;

    public ExitAction(LauncherActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // The finishing check stops a screen change on an activity that is already closing.
            if (!activity.isFinishing()) activity.openNextScreen();
            return;
        }
        // Every kind other than 1 closes all activities in the task.
        activity.finishAffinity();
    }
}
