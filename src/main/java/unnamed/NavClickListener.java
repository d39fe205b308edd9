/*
 * Handles the multi-screen settings screen's two buttons by kind. Kind 0 closes the activity, and
 * every other kind opens the screen-layout dialog with a ScreenChangeHolder built on this
 * activity.
 */
package unnamed;

import android.view.View;

import lantevik.streambox.activity.SettingMultiScreenActivity;

/** Kind 0 goes back; kind 1 opens the screen-layout picker. */
public final class NavClickListener implements View.OnClickListener {
    public final SettingMultiScreenActivity activity;
    public final byte kind;

    public NavClickListener(SettingMultiScreenActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.finish();
        } else {
            DialogHelper.showScreenDialog(activity, new ScreenChangeHolder(activity));
        }
    }
}
