/*
 * Loads one list of series items on a background thread and reports it to a StreamDataHandler.
 * onStart is called before the load, and onEnd after it with a "1" or "0" status plus the
 * collected items. listType picks the source: favourites, recents, the top 50 of all series,
 * series taken from continue-watching entries, or a 15-item page of a category. Every branch that
 * succeeds passes through applyNameFilter with searchQuery, and any exception yields "0".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import lantevik.streambox.activity.SeriesActivity;
import lantevik.streambox.item.ItemContinueWatching;
import lantevik.streambox.item.ItemSeries;

public final class SeriesListTask extends BackgroundTask2 {

    public final CachePolicy repository;
    public final StreamDataHandler callback;

    public final SettingsSession prefs;
    public final LocalDatabase database;
    /**
     * Filled by doInBackground and handed to onEnd even when the status is "0", so items added
     * before an exception are still delivered.
     */
    public final ArrayList items = new ArrayList();

    public final String categoryId;
    public final byte listType;
    public final int page;
    /**
     * applyNameFilter reads this when the task runs, so it must be set before execution.
     */
    public String searchQuery = "";
    public final Context appContext;

    public SeriesListTask(
            SeriesActivity activity,
            int page,
            String categoryId,
            int listType,
            StreamDataHandler callback
    ) {
        super((byte) 0);
        this.appContext = activity.getApplicationContext();
        this.callback = callback;
        // Narrowed to a byte. Values 1 to 4 select the special lists, and any other value selects
        // the category branch.
        this.listType = (byte) listType;
        this.categoryId = categoryId;
        this.page = page;

        this.repository = new CachePolicy(activity);
        this.prefs = new SettingsSession(activity, (byte) 1);
        this.database = new LocalDatabase(activity);
    }

    @Override
    public final Object doInBackground() {
        try {
            // The sort preference, defaulting to 0, orders favourites and recents and decides the
            // reversal in the category branch.
            final int sortOrder = ((SharedPreferences) prefs.preferences).getInt("sort_series", 0);
            final byte type = listType;

            if (type == 1) { // favourites
                items.addAll(database.getSeriesFavorites("fav_series", repository.getBooleanSetting("series_order")));
                CachePolicy.sortItems(sortOrder, items);
            } else if (type == 2) { // recent
                items.addAll(database.getSeriesFavorites("recent_series", repository.getBooleanSetting("series_order")));
                CachePolicy.sortItems(sortOrder, items);
            } else if (type == 3) { // first 50 after sorting
                final ArrayList seriesCopy = new ArrayList(repository.getAllSeries());
                if (seriesCopy.isEmpty()) return "0";

                // The list is sorted with comparator variant 22 and then reversed, so the 50 items
                // taken come from the end of the comparator's order.
                Collections.sort(seriesCopy, new ItemComparator((byte) 22));
                Collections.reverse(seriesCopy);

                // Caps the count at 50, so a list of 12 series yields all 12.
                final int limit = Math.min(50, seriesCopy.size());
                items.addAll(seriesCopy.subList(0, limit));

                // When series_order is true, the items taken are flipped once more, which restores
                // the comparator's order among them.
                if (Boolean.TRUE.equals(repository.getBooleanSetting("series_order")) && !items.isEmpty()) Collections.reverse(items);
            } else if (type == 4) { // series from continue watching
                // An empty adult password turns off adult filtering for this list.
                final boolean noHiddenEntries = prefs.getAdultPassword().isEmpty();
                final HashSet seenSeries = new HashSet();
                final ArrayList<ItemContinueWatching> watchingList = database.getContinueWatching(true);

                for (ItemContinueWatching watch : watchingList) {
                    // Entries whose stream has no matching channel record are dropped.
                    final ChannelRecord channel = ChannelLookup.findEntry(appContext, watch.getStreamId());
                    if (channel == null) continue;

                    final String name = channel.name;
                    final String seriesId = channel.seriesId;

                    // HashSet.add returns false for a repeated series id, so each series appears
                    // once, taken from its first continue-watching entry. Empty ids are skipped.
                    if (!seriesId.isEmpty() && seenSeries.add(seriesId)) {
                        final String title = name.isEmpty() ? watch.getTitle() : name;
                        // Adult titles are only skipped when hidden entries are set
                        if (noHiddenEntries || title == null || !Boolean.TRUE.equals(StreamUtils.matchesAdultPattern(title)))
                            items.add(new ItemSeries(title, channel.seriesId, channel.cover, channel.rating(), ""));
                    }
                }
                // An empty result reports "0" here, unlike favourites and recents, which return
                // "1" even when empty.
                if (items.isEmpty()) return "0";
            } else {
                final ArrayList categorySeries = new ArrayList(repository.getSeriesByCategory(categoryId));
                // The category list is filtered before paging, so pages count only matching names.
                applyNameFilter(categorySeries);
                if (categorySeries.isEmpty()) return "0";

                if (sortOrder == 0 && Boolean.TRUE.equals(repository.getBooleanSetting("series_order"))) Collections.reverse(categorySeries);

                final int pageSize = 15;
                // Pages are 1-based, so page 3 covers indices 30 to 44, and with 38 series
                // endIndex is clamped to 38. A page of 0, or one whose start lies past the list,
                // makes subList throw, which the catch turns into "0".
                final int startIndex = (page - 1) * pageSize;
                final int listSize = categorySeries.size();
                final int endIndex = Math.min(startIndex + pageSize, listSize);

                items.addAll(categorySeries.subList(startIndex, endIndex));
            }

            // Favourite, recent, top-50 and continue-watching lists are filtered only here, after
            // sorting or capping, so a filtered top 50 can hold fewer than 50 items.
            applyNameFilter(items);
            return "1";
        } catch (Exception e) {
        }
        return "0";
    }

    @Override
    public final void onPostExecute(Object result) {
        // result is the "1" or "0" string returned by doInBackground.
        callback.onEnd((String) result, items);
    }

    @Override
    public final void onPreExecute() {
        callback.onStart();
    }

    /**
     * Builds the rules from searchQuery and removes, in place, every item whose name fails them.
     * An empty rule set leaves the list unchanged. Every element must be an ItemSeries, because
     * each one is cast.
     */
    public final void applyNameFilter(ArrayList seriesList) {
        final ChannelQuery rules = GeneralUtils.createSearchQuery(searchQuery);
        if (rules.isEmpty()) return;

        // Iterator for safe removal during iteration
        Iterator iterator = seriesList.iterator();
        while (iterator.hasNext()) {
            ItemSeries series = (ItemSeries) iterator.next();
            if (!GeneralUtils.matchesSearch(rules, series.getName())) iterator.remove();
        }
    }
}
