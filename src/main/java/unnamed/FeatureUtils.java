/*
 * Decides whether the feedback button shows. The stored "ui_feedback" preference, true when unset,
 * is the fallback, and an override named "feedback" may replace it.
 */
package unnamed;

import android.content.SharedPreferences;

/** Feature switches of the detail screens. */
public final class FeatureUtils {
    private FeatureUtils() {}

    /** The feedback button: the user's "ui_feedback" setting (on by default) unless the panel overrides it. */
    public static boolean isFeedbackEnabled(SettingsSession settings) {
        return settings.getOverrides().overrideBoolean("feedback",
                ((SharedPreferences) settings.preferences).getBoolean("ui_feedback", true));
    }
}
