/*
 * Runs one fire-and-forget report on a new thread named category-sync. Any failure is swallowed.
 */
package unnamed;

import android.content.Context;

import lantevik.streambox.item.ItemCat;

/** Reports the cached category names of one type (1 live, 2 movie, 3 series) to the panel, off the main thread. */
public final class CategorySyncTask {
    private static final String[] KEYS = {"json_live_cat", "json_movie_cat", "json_series_cat"};
    private static final String[] TYPES = {"live", "movie", "series"};

    private CategorySyncTask() {
    }

    public static void startSync(Context context, int type) {
        // The application context, so the thread does not keep an Activity alive.
        Context app = context.getApplicationContext();
        new Thread(() -> {
            try {
                JsonArray names = new JsonArray();
                // A type outside 1 to 3 throws here inside the try, so nothing is sent.
                for (ItemCat cat : new CachePolicy(app).loadCategories(KEYS[type - 1])) {
                    names.g(new JsonPrimitive(cat.getName()));
                }
                // An empty category list sends no request.
                if (names.v.isEmpty()) {
                    return;
                }
                // Settings are read inside the thread, so they are current when the report is
                // sent.
                SettingsSession prefs = new SettingsSession(app, (byte) 1);
                StreamUtils.request("https://service.example/api", new ApiClient(app, (byte) 2)
                        .reportCategoriesWithServer(TYPES[type - 1], names, resolveUserUrl(app, prefs)));
            } catch (Exception ignored) {
            }
        }, "category-sync").start();
    }

    /** The current line's server URL; "" when none is logged in. */
    public static String resolveUserUrl(Context context, SettingsSession prefs) {
        // Only reads the url_data setting.
        return prefs.getString("url_data");
    }
}
