/*
 * One listener class serves four buttons of the format settings screen, told apart by kind. The
 * first three only record a choice on the activity; only the save button writes the choice to
 * preferences.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import androidx.nemosofts.material.Toasty;

import com.z4iptv.player.R;

import lantevik.streambox.activity.SettingFormatActivity;

/** Kinds 0-2 pick live format 0-2; kind 3 saves it unless the provider locks the format. */
public final class FormatClickListener implements View.OnClickListener {
    public final SettingFormatActivity activity;
    public final SettingsSession prefs;
    public final byte kind;

    public FormatClickListener(SettingFormatActivity activity, SettingsSession prefs, byte kind) {
        this.activity = activity;
        this.prefs = prefs;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind < 3) {
            activity.liveFormat = kind;
            return;
        }
        // A value the provider manages remotely cannot be changed here, so the choice is dropped
        // and the screen stays open.
        if (prefs.isRemoteManaged("live_format")) {
            Toasty.makeText(activity, activity.getString(R.string.set_by_provider), 0);
            return;
        }
        ((SharedPreferences) prefs.preferences).edit().putInt("live_format", activity.liveFormat).apply();
        // By this point liveFormat has been written as it stood (for example 2 after the third
        // button was tapped), and the screen closes only after that save.
        Toasty.makeText(activity, activity.getString(R.string.setting_saved), 1);
        activity.finish();
    }
}
