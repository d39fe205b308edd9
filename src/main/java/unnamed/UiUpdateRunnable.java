/*
 * Fills the category list of one of three screens on the UI thread, picked by kind, and passes the
 * three check results through unchanged. Each run reads the cached category JSON and the hidden
 * category IDs stored for that screen, then hands both to the screen's loadCategories.
 */
package unnamed;

import android.app.Activity;

import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.SeriesActivity;

/**
 * Back on the UI thread after the favourites, recent and category checks: fills the category list
 * of the live (kind 0), movie (1) or series (2) screen from the cache.
 */
public final class UiUpdateRunnable implements Runnable {
    public final Activity activity;
    public final boolean hasFavourites;
    public final boolean hasRecent;
    public final boolean hasCategories;
    public final byte kind;

    public UiUpdateRunnable(Activity activity, boolean hasFavourites, boolean hasRecent, boolean hasCategories, byte kind) {
        this.activity = activity;
        this.hasFavourites = hasFavourites;
        this.hasRecent = hasRecent;
        this.hasCategories = hasCategories;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A screen that is already closing gets no update, and no database or cache helper is
        // built for it.
        if (activity.isFinishing()) return;
        LocalDatabase db = new LocalDatabase(activity);
        CachePolicy cache = new CachePolicy(activity);
        switch (kind) {
            case 0:
                ((LiveTvActivity) activity).loadCategories(cache.getCached("json_live_cat", db.loadFilterIds("hidden_live")),
                        hasFavourites, hasRecent, hasCategories);
                return;
            case 1:
                ((MovieActivity) activity).loadCategories(cache.getCached("json_movie_cat", db.loadFilterIds("hidden_movie")),
                        hasFavourites, hasRecent, hasCategories);
                return;
            // Any kind other than 0 and 1 lands here, so the activity must then be a
            // SeriesActivity or the cast fails.
            default:
                ((SeriesActivity) activity).loadCategories(cache.getCached("json_series_cat", db.loadFilterIds("hidden_series")),
                        hasFavourites, hasRecent, hasCategories);
        }
    }
}
