/*
 * Runs one step of the movie screen's loading flow on the activity, chosen by kind, and does
 * nothing once the activity is finishing.
 */
package unnamed;

import lantevik.streambox.activity.MovieActivity;

/**
 * Kind 0: applies the filter text; 1: loads the first page of the chosen category; 2: opens the
 * selected category (lock check first); 3: loads the movie categories for the first time.
 */
public final class MovieRunnable implements Runnable {
    public final MovieActivity activity;
    public final byte kind;

    public MovieRunnable(MovieActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MovieActivity a = activity;
        if (a.isFinishing()) return;
        switch (kind) {
            case 0:
                // Without a filter field the filter is the empty string; the list is then reset
                // before reloading.
                a.filterText = a.filterEdit == null ? "" : a.filterEdit.getText().toString();
                a.resetList();
                // fall through: the filtered list reloads from its first page
            case 1:
                // Clearing the flags and setting the start page to 1 makes loadMovies fetch a
                // fresh first page rather than append.
                a.resetFlag = false;
                a.adapterReady = false;
                a.startPage = 1;
                a.loadMovies();
                return;
            case 2:
                a.refreshCurrentCat();
                return;
            // Kind 3 and any other unlisted kind come here.
            default:
                if ("playlist".equals(a.pageType)) {
                    // Playlist pages take their groups from the cached categories, and an empty
                    // result shows the empty state instead of loading.
                    java.util.ArrayList cats = new CachePolicy(a).getCategories((byte) 5);
                    // loadCategories reads the first playlist group unchecked.
                    if (cats.isEmpty()) a.updateEmptyState();
                    else a.loadCategories(cats, false, false, false);
                    return;
                }
                // Other pages load the stored movie categories, dropping the IDs stored under the
                // filter and hidden keys.
                LocalDatabase db = new LocalDatabase(a);
                a.loadCategories(new CachePolicy(a).loadCategories("json_movie_cat",
                        db.loadFilterIds("filter_movie"), db.loadFilterIds("hidden_movie")), false, false, false);
        }
    }
}
