/*
 * Takes the reply to one paged load on the movie screen and merges it into the activity's list.
 * Each callback keeps the request id it was made for, and replies to an older request, or replies
 * that arrive while the activity is finishing, are dropped. On success the page counter advances
 * and the new items are appended and shown; a failure or an empty page shows the empty state.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.interfaces.GetChannelListener;
import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.item.ItemMovies;

/** Appends one page to the movie list (kind 0 movies, 1 playlist entries), if it answers the latest request. */
public final class PageCallback implements MovieListListener, GetChannelListener {
    public final MovieActivity activity;
    public final int requestId;
    public final byte kind;

    public PageCallback(MovieActivity activity, int requestId, byte kind) {
        this.activity = activity;
        this.requestId = requestId;
        this.kind = kind;
    }

    @Override
    public void onStart() {
        // The spinner replaces the empty view only on a first load; later pages keep the current
        // list on screen.
        if (activity.movieList.isEmpty()) {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.emptyContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEnd(String result, ArrayList items) {
        MovieActivity a = activity;
        // A newer request changes the activity's requestId, so a late reply to an old one changes
        // nothing, not even pendingLoad.
        if (a.isFinishing() || requestId != a.requestId) return;
        a.progressBar.setVisibility(View.GONE);
        // Once paging has ended, further replies are ignored after the progress bar is hidden, and
        // pendingLoad is left as it is.
        if (Boolean.TRUE.equals(a.resetFlag)) return;
        // "1" is the success code, and any other result counts as a failure.
        if (!"1".equals(result)) {
            a.updateEmptyState();
        } else if (items.isEmpty()) {
            // An empty page ends paging.
            a.resetFlag = true;
            a.updateEmptyState();
        } else {
            if (kind == 1) {
                ArrayList movies = new ArrayList(items.size());
                for (Object item : items) {
                    ItemChannel entry = (ItemChannel) item;
                    // Playlist channels become movie items, with "0" in the fourth slot, so one
                    // list type serves both kinds.
                    movies.add(new ItemMovies(entry.getName(), entry.getStreamID(), entry.getStreamIcon(), "0",
                            entry.getCatName(), entry.getCatId()));
                }
                items = movies;
            }
            a.startPage += 1;
            a.movieList.addAll(items);
            a.showMovies(items.size());
            // Favourites, recents, recently added and continue watching (catType 1 to 4) come whole in the first page.
            if (a.catType != 0) a.resetFlag = true;
        }
        a.pendingLoad = false;
    }
}
