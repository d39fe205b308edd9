package unnamed;

import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import com.google.common.collect.UnmodifiableListIterator;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.util.Collections;

import lantevik.streambox.activity.ExoPlayerLiveActivity;

/**
 * Kind 1: "remind later" on the expiry reminder closes it and goes on with the pending action.
 * Kind 7: saves an on/off setting picked in SettingActivity's toggle dialog.
 * Kind 9: applies the picked video track of the live player (row 0 is "Auto").
 */
public final class DialogListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final byte kind;

    public DialogListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                dialog.dismiss();
                ((Runnable) target).run();
                return;
            case 7: {
                ConfigHolder holder = (ConfigHolder) target;
                // Row 0 is "Off" and row 1 is "On"; with nothing checked the setting is left alone.
                int checked = ((AlertDialogWrapper) dialog).alert.listView.getCheckedItemPosition();
                if (checked >= 0) {
                    ((SharedPreferences) holder.config.preferences).edit()
                            .putBoolean(holder.type == 0 ? "show_ch_num" : "idle_dim", checked == 1).apply();
                }
                dialog.dismiss();
                return;
            }
            default: {
                Dialog2 player = ((ClickListener6) target).activity.player;
                if (player != null) {
                    TrackSelectionParameters.Builder builder =
                            player.getTrackSelectionParameters().buildUpon();
                    builder.clearOverridesOfType(2);
                    // Rows after "Auto" list every track of every video group, in order.
                    int row = which - 1;
                    UnmodifiableListIterator groups = player.getCurrentTracks().getGroups().listIterator(0);
                    while (row >= 0 && groups.hasNext()) {
                        Tracks.Group group = (Tracks.Group) groups.next();
                        if (group.getType() != 2) continue;
                        if (row < group.length) {
                            builder.addOverride(new TrackSelectionOverride(group.getMediaTrackGroup(), Collections.singletonList(row)));
                        }
                        row -= group.length;
                    }
                    player.setTrackSelectionParameters(builder.build());
                }
                dialog.dismiss();
            }
        }
    }
}
