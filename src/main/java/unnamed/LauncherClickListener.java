/*
 * Dialog button listener for LauncherActivity. Action 0 finishes the activity, and any other value
 * calls loadConfig.
 */
package unnamed;

import android.content.DialogInterface;

import lantevik.streambox.activity.LauncherActivity;

public final class LauncherClickListener implements DialogInterface.OnClickListener {

    public final byte action;

    public final LauncherActivity launcherActivity;

    public LauncherClickListener(LauncherActivity launcherActivity, byte action) {
        this.action = action;
        this.launcherActivity = launcherActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The clicked button index i is ignored; behaviour depends only on the action fixed at
        // construction.
        if (action == 0) {
            int state = LauncherActivity.state;
            launcherActivity.finish();
        } else {
            int state = LauncherActivity.state;
            launcherActivity.loadConfig();
        }
    }
}
