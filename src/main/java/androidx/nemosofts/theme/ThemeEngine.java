/*
 * Reads and writes the theme page and the dark flag in one private preferences file. The getters
 * read the file each time, so separate instances stay in step.
 */
package androidx.nemosofts.theme;

import android.content.Context;
import android.content.SharedPreferences;

/** The chosen theme: page 0 classic (light), 1 dark, 2 dark grey, 3 dark blue, and whether it is dark. */
public final class ThemeEngine {

    private final SharedPreferences prefs;

    public ThemeEngine(Context context) {
        prefs = context.getSharedPreferences("theme_engine", Context.MODE_PRIVATE);
    }

    public int getThemePage() {
        // Page 1 is the default when nothing is stored, matching the default dark flag of true.
        return prefs.getInt("theme_page", 1);
    }

    public void setThemePage(int page) {
        prefs.edit().putInt("theme_page", page).apply();
    }

    public boolean isDark() {
        return prefs.getBoolean("theme_dark", true);
    }

    public void setThemeMode(boolean dark) {
        prefs.edit().putBoolean("theme_dark", dark).apply();
    }

    /**
     * Writes the same key as setThemeMode. Page and dark flag are stored apart, so a caller that
     * changes one must set the other to match.
     */
    public void setDark(boolean dark) {
        setThemeMode(dark);
    }
}
