/*
 * Handles a click on a search result, with mode fixed at construction choosing the item type: 0
 * for live channels, 1 for series, any other value for movies. Each mode ignores positions outside
 * the list, saves the query, then either opens the item directly or first shows a dialog when
 * matchesChannel or StreamUtils.isAdultContent flags it. Channels open a live player with a
 * filtered list; series and movies run a SearchOpenTask, either at once or through the dialog's
 * action.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import lantevik.streambox.activity.SearchActivity;
import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.item.ItemMovies;
import lantevik.streambox.item.ItemSeries;

final public class SearchResultClickListener implements ItemClickListener, ItemClickCallback, ClickHandler2 {

    public final byte mode;

    public final SearchActivity activity;

    /**
     * Must hold the item type that mode selects, or the casts in onItemClick throw
     * ClassCastException.
     */
    public final ArrayList items;

    public SearchResultClickListener(SearchActivity activity, ArrayList items, byte mode) {

        this.mode = mode;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onItemClick(int position) {

        int index;
        boolean isAdult;

        final byte mode = this.mode;
        final ArrayList items = this.items;
        final SearchActivity activity = this.activity;


        switch (mode) {

            case 0:

                index = position;

                // Negative or too-large positions end the click silently, before the query is
                // saved.
                if (index < 0) {
                    return;
                }

                if (index >= items.size()) {
                    return;
                }

                var channel = (ItemChannel) items.get(index);
                activity.saveQuery();

                // A flagged channel goes only through the dialog, which receives the original
                // index and full list.
                if (activity.matchesChannel(channel)) {

                    DialogHelper.showChildCountDialog(activity, index, new CallbackHolder2(index, activity, items));
                    return;
                }

                // Builds the player list from the clicked channel plus each unflagged channel, in
                // list order, with matchedChannelIndex giving the clicked channel's place.
                // Example: items [A, B flagged, C] and a click on C give [A, C] and index 1.
                var matchedChannels = new ArrayList<ItemChannel>();
                int matchedChannelIndex = 0;

                for (Object itemObject : items) {

                    var ch = (ItemChannel) itemObject;

                    if (ch == channel) {
                        matchedChannelIndex = matchedChannels.size();
                        matchedChannels.add(ch);

                    } else if (!activity.matchesChannel(ch)) {
                        matchedChannels.add(ch);
                    }
                }

                activity.openLivePlayer(matchedChannelIndex, matchedChannels);
                return;

            case 1:

                index = position;

                if (index < 0)
                    return;

                if (index >= items.size())
                    return;

                activity.saveQuery();

                ItemSeries series = (ItemSeries) items.get(index);
                // Category names come from the cached json_series_cat map keyed by category id; an
                // unknown id gives null, which is passed to isAdultContent with the name.
                Map categoriesCache = activity.loadCategories("json_series_cat");

                String catId = series.getCatID();

                String categoryName = (String) ((HashMap) categoriesCache).get(catId);
                isAdult = StreamUtils.isAdultContent(categoryName, series.getName());

                // The byte differs between the series (0) and movie (1) branches; the same task is
                // either run now or wrapped for the dialog.
                var openTask = new SearchOpenTask(activity, items, index, (byte) 0);

                if (isAdult) {

                    DialogHelper.showChildCountDialog(activity, index, new ActionDispatcher2(openTask, (byte) 27));

                } else {
                    openTask.run();
                }

                return;

            default:

                index = position;

                if (index < 0)
                    return;

                if (index >= items.size())
                    return;

                activity.saveQuery();

                ItemMovies movie = (ItemMovies) items.get(index);
                String catName;

                // In playlist mode the category name is read from the movie itself instead of the
                // json_movie_cat map.
                if (activity.isPlaylist) {
                    catName = movie.getCatName();
                } else {

                    Map movieCategories = activity.loadCategories("json_movie_cat");
                    String catIdMovie = movie.getCatID();
                    catName = (String) ((HashMap) movieCategories).get(catIdMovie);
                }

                isAdult = StreamUtils.isAdultContent(catName, movie.getName());
                openTask = (new SearchOpenTask(activity, items, index, (byte) 1));

                if (isAdult) {
                    DialogHelper.showChildCountDialog(activity, index, new ActionDispatcher2(openTask, (byte) 27));
                } else {
                    openTask.run();
                }

                return;
        }
    }
}
