/*
 * Kinds 0 and 1 only set the activity's in-memory hardwareDecoding flag; kind 2 stores that flag
 * and shows the saving progress.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.z4iptv.player.R;

import lantevik.streambox.activity.SettingPlayerActivity;

/** Kind 0: hardware decoding; kind 1: software decoding; kind 2: saves the choice. */
public final class PlayerChoiceClickListener implements View.OnClickListener {
    public final SettingPlayerActivity activity;
    public final SettingsSession prefs;
    public final byte kind;

    public PlayerChoiceClickListener(SettingPlayerActivity activity, SettingsSession prefs, byte kind) {
        this.activity = activity;
        this.prefs = prefs;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind < 2) {
            // Kind 0 sets true and kind 1 sets false.
            activity.hardwareDecoding = kind == 0;
            return;
        }
        // A provider-set decoder keeps the stored choice.
        if (!prefs.isRemoteManaged("hw_decode")) {
            ((SharedPreferences) prefs.preferences).edit().putBoolean("hardware_decoding", activity.hardwareDecoding).apply();
        }
        // The save label is hidden and the progress bar shown for the 500 ms before the posted
        // action runs.
        activity.findViewById(R.id.tv_save).setVisibility(View.GONE);
        activity.findViewById(R.id.pb_save).setVisibility(View.VISIBLE);
        // Posted on the main looper, so it runs on the UI thread after a half-second delay.
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(activity, (byte) 20), 500);
    }
}
