/*
 * Writes the activity's use24Hour choice under "time_format", then swaps the save button for a
 * progress indicator before a delayed follow-up action.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.z4iptv.player.R;

import lantevik.streambox.activity.SettingTimeFormatActivity;

/** Stores the picked clock format, unless the provider sets it, and confirms after a short progress. */
public final class TimeFormatSaveListener implements View.OnClickListener {
    public final SettingTimeFormatActivity activity;
    public final boolean locked;
    public final SettingsSession prefs;

    public TimeFormatSaveListener(SettingTimeFormatActivity activity, boolean locked, SettingsSession prefs) {
        this.activity = activity;
        this.locked = locked;
        this.prefs = prefs;
    }

    @Override
    public final void onClick(View view) {
        // When locked, the preference stays unchanged, yet the button still swaps and the
        // follow-up still runs.
        if (!locked) {
            ((SharedPreferences) prefs.preferences).edit().putBoolean("time_format", activity.use24Hour).apply();
        }
        activity.findViewById(R.id.tv_save).setVisibility(View.GONE);
        activity.findViewById(R.id.pb_save).setVisibility(View.VISIBLE);
        // apply() writes asynchronously; the ActionRunnable runs on the main thread 500 ms later,
        // after the progress indicator has shown.
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(activity, (byte) 21), 500);
    }
}
