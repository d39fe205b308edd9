/*
 * Reads the ignored version and ignore time from SharedPreferences.
 */
package unnamed;

import android.content.SharedPreferences;

/** The update the user chose to ignore on the upgrade screen, and when. */
public final class UpdateState {
    private UpdateState() {
    }

    public static int getIgnoredVersion(SettingsSession settings) {
        // Both values default to 0 when nothing was stored. A time of 0 puts the age in
        // UpdatePolicy far past one day, so the ignore window never applies.
        return ((SharedPreferences) settings.preferences).getInt("update_ignored_version", 0);
    }

    public static long getIgnoredTime(SettingsSession settings) {
        return ((SharedPreferences) settings.preferences).getLong("update_ignored_time", 0L);
    }
}
