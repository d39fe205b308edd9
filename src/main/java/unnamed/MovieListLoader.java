/*
 * Loads one list of movies in the background for the movie screen and reports it through a
 * listener. onPreExecute signals the start. doInBackground fills items from a source chosen by the
 * category byte, applies the search text and returns the status string "1" or "0". onPostExecute
 * hands that status and the list to onEnd. Ordering comes from the sort_movie preference and the
 * stored movie_order flag.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.item.ItemContinueWatching;
import lantevik.streambox.item.ItemMovies;

public final class MovieListLoader extends BackgroundTask2 {

    public final MovieListListener listener;
    public final SettingsSession prefs;
    public final LocalDatabase favorites;
    public final CachePolicy storage;
    /**
     * Only appended to, by doInBackground, and then passed as-is to the listener.
     */
    public final ArrayList<ItemMovies> items = new ArrayList<>();
    public final String categoryId;
    public final int page;
    public final byte category;
    /**
     * Read by applySearchFilter on the background thread, so it must be set before the task runs.
     */
    public String searchText = "";

    public MovieListLoader(MovieActivity activity, int pageParam, String categoryIdParam, int categoryType, MovieListListener listenerParam) {
        super((byte) 0);
        this.listener = listenerParam;
        // Values 1 to 4 select favorites, recents, the top-50 list and continue-watching; any
        // other value pages through categoryId.
        this.category = (byte) categoryType;
        this.categoryId = categoryIdParam;
        this.page = pageParam;
        this.storage = new CachePolicy(activity);
        this.prefs = new SettingsSession(activity, (byte) 1);
        this.favorites = new LocalDatabase(activity);
    }

    @Override
    public final void onPreExecute() {
        listener.onStart();
    }

    @Override
    public final Object doInBackground() {
        try {
            // For favorites and recents this value is passed to sortMovies; in the category
            // branch, only 0 lets movie_order reverse the list.
            int sortOption = ((SharedPreferences) this.prefs.preferences).getInt("sort_movie", 0);
            switch (this.category) {
                case 1: // Favorites
                    this.items.addAll(this.favorites.getMovieFavorites("fav_movie", this.storage.getFlag("movie_order")));
                    CachePolicy.sortMovies(sortOption, this.items);
                    break;

                case 2: // Recent
                    this.items.addAll(this.favorites.getMovieFavorites("recent_movie", this.storage.getFlag("movie_order")));
                    CachePolicy.sortMovies(sortOption, this.items);
                    break;

                case 4: // Continue Watching
                    ArrayList<ItemContinueWatching> continueWatchingItems = this.favorites.getContinueWatching(false);
                    // An empty source returns "0", the same status the catch block gives, so the
                    // listener cannot tell an empty list from a failure.
                    if (continueWatchingItems.isEmpty()) return "0";
                    for (ItemContinueWatching item : continueWatchingItems) {
                        String streamIcon = this.storage.getStreamIcon(item.getStreamId());
                        // Turns the stored progress into text, for example 40 becoming "40%",
                        // carried in the movie item's fourth constructor argument.
                        String progressInfo = item.getProgressPercent() + "%";
                        // A missing icon becomes an empty string, so the item never carries a null
                        // icon.
                        this.items.add(new ItemMovies(item.getTitle(), item.getStreamId(), streamIcon != null ? streamIcon : "",
                                progressInfo, "", ""));
                    }
                    break;

                case 3: // First 50 after sorting
                    ArrayList<ItemMovies> sortedItems = new ArrayList<>(this.storage.getAllMovies());
                    if (sortedItems.isEmpty()) return "0";
                    // Sorting with the comparator and then reversing puts the list in descending
                    // order before the first 50 are taken; 120 movies yield 50, and 30 yield all
                    // 30.
                    Collections.sort(sortedItems, new ItemComparator((byte) 21));
                    Collections.reverse(sortedItems);
                    int end = Math.min(50, sortedItems.size());
                    for (int i = 0; i < end; i++) {
                        this.items.add(sortedItems.get(i));
                    }
                    // movie_order reverses only the order of the 50 already chosen, not which 50
                    // were chosen.
                    if (Boolean.TRUE.equals(this.storage.getFlag("movie_order"))) {
                        Collections.reverse(this.items);
                    }
                    break;

                default: // Category, one page at a time
                    ArrayList<ItemMovies> allItems = new ArrayList<>(this.storage.getMovies(this.categoryId));
                    // Filtering before paging means pages count only matching items.
                    applySearchFilter(allItems);
                    if (allItems.isEmpty()) return "0";

                    if (sortOption == 0 && Boolean.TRUE.equals(this.storage.getFlag("movie_order"))) {
                        Collections.reverse(allItems);
                    }

                    int pageSize = 15;
                    // Pages are 1-based: page 3 covers indexes 30 to 44, capped at the list size.
                    // A start past the end adds nothing yet still returns "1". Page 0 starts at
                    // -15, so get throws and the catch returns "0".
                    int startIndex = (this.page - 1) * pageSize;
                    int endIndex = Math.min(startIndex + pageSize, allItems.size());
                    for (int i = startIndex; i < endIndex; i++) {
                        this.items.add(allItems.get(i));
                    }
                    break;
            }
            // This runs for every branch; the category list was already filtered, so applying it a
            // second time removes nothing more.
            applySearchFilter(this.items);
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        this.listener.onEnd((String) result, this.items);
    }

    /**
     * Removes, in place through the iterator, every item whose name fails the query built from
     * searchText; an empty query leaves the list unchanged.
     */
    public final void applySearchFilter(ArrayList<ItemMovies> list) {
        ChannelQuery terms = GeneralUtils.createSearchQuery(this.searchText);
        if (!terms.isEmpty()) {
            Iterator<ItemMovies> iterator = list.iterator();
            while (iterator.hasNext()) {
                if (!GeneralUtils.matchesSearch(terms, iterator.next().getName())) {
                    iterator.remove();
                }
            }
        }
    }
}
