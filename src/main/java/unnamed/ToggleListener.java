/*
 * Persists a settings check box the moment it toggles: kind indexes KEYS for the preference name,
 * and the checked state is written under it.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import lantevik.streambox.activity.SettingGeneralActivity;

/** Saves a general-settings check box as soon as it changes; kind 1 is the category order. */
public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Array order is the kind order; renaming or reordering a key orphans values already saved
     * under the old name.
     */
    private static final String[] KEYS = {"is_autoplay_epg", "is_categories_order", "splash_audio", "auto_start",
            "ch_invert", "confirm_exit", "telemetry_share", "remember_cat"};

    public final SettingGeneralActivity activity;
    public final byte kind;

    public ToggleListener(SettingGeneralActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (kind == 1) {
            // Category order goes through the activity's categorySorter instead of the plain
            // preferences.
            activity.categorySorter.putBoolean(KEYS[1], checked);
        } else {
            ((SharedPreferences) activity.appPrefs.preferences).edit().putBoolean(KEYS[kind], checked).apply();
        }
    }
}
