/*
 * Runs a title search for one tab of the search screen on a background thread. It loads the tab's
 * list from CachePolicy and builds or reuses a shared MessengerIpcClient title index. It then
 * narrows the matches using the previous ResultFilter and posts a SearchResultsUpdater to the
 * activity's main handler. The generation number is passed through unchanged with the result.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import lantevik.streambox.activity.SearchActivity;
import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.item.ItemMovies;
import lantevik.streambox.item.ItemSeries;

/** Searches one tab's catalogue off the main thread and posts the ranked matches to the screen. */
public final class SearchTask implements Runnable {
    /** Title index of the last catalogue searched, reused while the same list is searched again. */
    public static MessengerIpcClient index;

    public final SearchActivity activity;
    public final String tab;
    public final Context context;
    /**
     * Only passed to getLive, so it affects only the live tab.
     */
    public final boolean isPlaylist;
    public final String query;
    public final ResultFilter previous;
    public final int generation;
    public final boolean voiceSearch;

    public SearchTask(SearchActivity activity, String tab, Context context, boolean isPlaylist, String query,
                      ResultFilter previous, int generation, boolean voiceSearch) {
        this.activity = activity;
        this.tab = tab;
        this.context = context;
        this.isPlaylist = isPlaylist;
        this.query = query;
        this.previous = previous;
        this.generation = generation;
        this.voiceSearch = voiceSearch;
    }

    @Override
    public final void run() {
        PagedResult result = null;
        try {
            // "Movies" gives 1 and "Series" gives 2; any other tab name, including null, falls
            // back to 0, the live list.
            int kind = "Movies".equals(tab) ? 1 : "Series".equals(tab) ? 2 : 0;
            CachePolicy cache = new CachePolicy(context);
            List items = kind == 1 ? cache.getMovies() : kind == 2 ? cache.getSeries() : cache.getLive(isPlaylist);
            MessengerIpcClient searcher = index;
            // The index is rebuilt only when none exists or it was built for another kind or list.
            // Otherwise the normalised titles from the last search are reused, so typing more
            // letters on the same tab skips the rebuild.
            if (searcher == null || !searcher.matchesList(kind, items)) {
                String[] titles = new String[items.size()];
                String[] compact = new String[titles.length];
                for (int i = 0; i < titles.length; i++) {
                    Object item = items.get(i);
                    String name = kind == 1 ? ((ItemMovies) item).getName()
                            : kind == 2 ? ((ItemSeries) item).getName() : ((ItemChannel) item).getName();
                    titles[i] = GeneralUtils.normalizeText(name);
                    // Each title is kept twice, normalised and with spaces removed, in the same
                    // order as items, so position i in either array refers to items.get(i).
                    compact[i] = GeneralUtils.removeSpaces(titles[i]);
                }
                searcher = new MessengerIpcClient(items, kind, titles, compact);
                // Stored in a static field shared by all tasks, so the next search on the same
                // list finds it.
                index = searcher;
            }
            result = MessengerIpcClient.filterItems(items, searcher.resolveMatches(query, previous), null);
        } catch (Exception e) {
            // a failed search shows the empty state
        }
        // Posted even after a failure, with result null, so the screen always gets an answer; the
        // timestamp is taken when the search finished.
        activity.mainHandler.post(new SearchResultsUpdater(activity, generation, tab, result, voiceSearch, System.currentTimeMillis()));
    }
}
