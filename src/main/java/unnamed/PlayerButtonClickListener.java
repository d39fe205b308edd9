/*
 * One click listener shared by several controls of the live player activity, with the action byte
 * choosing the reaction: 0 opens the sub menu, 1 and 2 open the audio track dialog with false and
 * true, 3 starts the format settings activity, and any other value calls watchFromStart.
 */
package unnamed;

import android.content.Intent;
import android.view.View;


import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.activity.SettingFormatActivity;

public final class PlayerButtonClickListener implements View.OnClickListener {
    public final byte action;
    public final ExoPlayerLiveActivity activity;

    public PlayerButtonClickListener(ExoPlayerLiveActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        byte action = this.action;
        ExoPlayerLiveActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.showSubMenu();
                return;
            case 1:
                activity.showAudioTrackDialog(false);
                return;
            case 2:
                activity.showAudioTrackDialog(true);
                return;
            case 3:
                activity.startActivity(new Intent(activity, SettingFormatActivity.class));
                return;
            default:
                activity.watchFromStart();
        }
    }
}
