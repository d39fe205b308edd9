/*
 * Decides whether a background catalog refresh is due by checking each of the three stored lists
 * in turn.
 */
package unnamed;

import android.content.SharedPreferences;

import java.text.SimpleDateFormat;

/** A catalog is expired once its saved date (dd-MM-yyyy HH:mm:ss) is older than add_data hours, for the lists set to auto-update. */
public final class CatalogExpiry {
    /**
     * Each row holds the key of the saved date, the key of the auto-update flag, and the catalog
     * key passed to hasCatalog.
     */
    private static final String[][] LISTS = {{"date_tv", "auto_update_live", "json_live"},
            {"date_movies", "auto_update_movies", "json_movie"}, {"date_series", "auto_update_series", "json_series"}};

    private CatalogExpiry() {
    }

    public static boolean isExpired(CachePolicy store, SettingsSession settings) {
        SharedPreferences prefs = (SharedPreferences) settings.preferences;
        // Hours become milliseconds. The default of 5 gives 18,000,000 ms, and the long literal
        // keeps large settings from overflowing int.
        long maxAge = prefs.getInt("add_data", 5) * 3600000L;
        for (String[] list : LISTS) {
            String date = prefs.getString(list[0], "");
            // A list with no date, with auto-update turned off (it is on by default), or with no
            // stored catalog never counts.
            if (date.isEmpty() || !prefs.getBoolean(list[1], true) || !store.hasCatalog(list[2])) {
                continue;
            }
            try {
                // Saved at 10:00 and checked at 15:30 with 5 hours allowed, 5.5 h is more than 5
                // h, so the catalogs are expired. The first expired list decides.
                if (System.currentTimeMillis() - new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").parse(date).getTime() > maxAge) {
                    return true;
                }
            } catch (Exception e) {
                // A date that cannot be parsed counts as expired, so a refresh follows.
                return true;
            }
        }
        return false;
    }
}
