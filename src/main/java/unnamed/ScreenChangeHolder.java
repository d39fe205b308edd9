/*
 * Reacts to a layout chosen in the screen dialog: it saves the choice to the app preferences,
 * swaps the select label for a progress bar, and schedules the confirmation.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.z4iptv.player.R;

import lantevik.streambox.activity.SettingMultiScreenActivity;

/** Stores the multi-screen layout picked in the screen dialog (0-4 saved as 1-5) and confirms after a short progress. */
public final class ScreenChangeHolder implements ScreenSelectListener {
    public final SettingMultiScreenActivity activity;

    public ScreenChangeHolder(SettingMultiScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScreenSelected(int screen) {
        ((SharedPreferences) activity.appPrefs.preferences).edit().putInt("screen_data", screen + 1).apply();
        // The label is hidden and the spinner shown at once, so the user sees activity while the
        // delayed step waits.
        activity.findViewById(R.id.tv_select).setVisibility(View.GONE);
        activity.findViewById(R.id.pb_select).setVisibility(View.VISIBLE);
        // Posted to the main looper to run after 500 ms, as an ActionRunnable built with this
        // holder and kind 19; by then a pick of 2 is already stored as 3.
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, (byte) 19), 500);
    }
}
