/*
 * Handles taps on the settings screens, with kind choosing the action. Kind 0 saves the general
 * screen's agent name, check boxes and limits; kind 2 saves the list auto-update screen; kind 3
 * closes that screen; kind 4 opens a single-choice dialog of update intervals. Every save builds a
 * fresh SharedPreferences editor and ends with apply, so the write to storage happens
 * asynchronously.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.nemosofts.material.Toasty;

import com.z4iptv.player.R;

import lantevik.streambox.activity.SettingAutomationActivity;
import lantevik.streambox.activity.SettingGeneralActivity;

/**
 * Save button of the general settings, or (kind 2) of the list auto-update settings; on the latter,
 * kind 3 is the back icon and kind 4 the update interval row.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final Object activity;
    public final EditText agent;
    public final CheckBox first, second, third, fourth;
    public final byte kind;

    /**
     * Constructor for the general screen. Kind is fixed at 0, which onClick handles in its final
     * path, and the four boxes map to first through fourth in parameter order.
     */
    public SaveClickListener(SettingGeneralActivity activity, EditText agent, CheckBox autoPlay, CheckBox catReverse,
                             CheckBox splashAudio, CheckBox autoStart) {
        this.activity = activity;
        this.agent = agent;
        this.first = autoPlay;
        this.second = catReverse;
        this.third = splashAudio;
        this.fourth = autoStart;
        this.kind = 0;
    }

    /**
     * Constructor for the auto-update screen. Only kinds 2, 3 and 4 suit it, because the final
     * path casts activity to SettingGeneralActivity and reads agent and fourth, which this
     * constructor leaves null.
     */
    public SaveClickListener(SettingAutomationActivity activity, CheckBox live, CheckBox movies, CheckBox series, byte kind) {
        this.activity = activity;
        this.agent = null;
        this.first = live;
        this.second = movies;
        this.third = series;
        this.fourth = null;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 3) {
            ((SettingAutomationActivity) activity).finish();
            return;
        }
        if (kind == 4) {
            SettingAutomationActivity a = (SettingAutomationActivity) activity;
            // The labels run from "1 Hours" to "24 Hours", so index i stands for i + 1 hours.
            String[] labels = new String[24];
            for (int i = 0; i < labels.length; i++) labels[i] = (i + 1) + " Hours";
            // The preselected index is addDataHours - 1; a stored 6, for example, checks "6 Hours"
            // at index 5.
            new AlertDialogBuilder(a).setSingleChoiceItems(labels, a.addDataHours - 1, (dialog, which) -> {
                // which is 0-based, so adding 1 turns it back into hours before the change is
                // dispatched.
                new ActionDispatcher2(a, (byte) 0).onHoursChanged(which + 1);
                dialog.dismiss();
            }).show();
            return;
        }
        if (kind == 2) {
            SettingAutomationActivity a = (SettingAutomationActivity) activity;
            // The interval is always saved, even when the check boxes are provider-locked.
            SharedPreferences.Editor editor = ((SharedPreferences) a.prefs.preferences).edit().putInt("add_data", a.addDataHours);
            // Provider-locked boxes keep the stored values.
            if (!a.prefs.isRemoteManaged("list_auto_update")) {
                editor.putBoolean("auto_update_live", first.isChecked())
                        .putBoolean("auto_update_movies", second.isChecked())
                        .putBoolean("auto_update_series", third.isChecked());
            }
            editor.apply();
            // Only this path shows the saved message; the general path reports through
            // saveAndNotify instead.
            Toasty.makeText(a, a.getString(R.string.setting_saved), 1);
            return;
        }
        SettingGeneralActivity a = (SettingGeneralActivity) activity;
        // A null editable text is stored as an empty agent name.
        SharedPreferences.Editor editor = ((SharedPreferences) a.appPrefs.preferences).edit()
                .putString("agent_name", agent.getText() == null ? "" : agent.getText().toString())
                .putBoolean("splash_audio", third.isChecked())
                .putInt("movie_limit", a.movieLimit)
                .putInt("live_limit", a.liveLimit);
        // Each of these boxes is stored only when its feature flag is off; when the flag is on,
        // the stored value is left as it was.
        if (!a.appPrefs.getFeatures().isFeatureEnabled("autoplay_next")) editor.putBoolean("is_autoplay_epg", first.isChecked());
        if (!a.appPrefs.getFeatures().isFeatureEnabled("autostart_boot")) editor.putBoolean("auto_start", fourth.isChecked());
        editor.apply();
        // The category order is written through categorySorter, not through the editor above, so
        // it is not part of that apply.
        a.categorySorter.putBoolean("is_categories_order", second.isChecked());
        // Called last, after every value has been handed to its store.
        a.saveAndNotify();
    }
}
