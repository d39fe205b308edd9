/*
 * Receives the result of one live-channel page request and applies it to the live TV screen. Each
 * request carries the screen's requestCount as its id, so only the newest request may change the
 * list. A failed load, an empty page, or a page of a load type that arrives whole stops further
 * paging through the screen's cancelled flag. Otherwise the page grows the list and moves the page
 * counter on.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.interfaces.GetChannelListener;
import lantevik.streambox.item.ItemChannel;

/**
 * Appends one page of channels to the live list, if it still answers the latest request; with
 * sortWatched the page is ordered by watch time.
 */
public final class ChannelsLoadedCallback implements GetChannelListener {
    public final LiveTvActivity activity;
    public final int requestId;
    public final boolean sortWatched;
    public final int loadType;

    public ChannelsLoadedCallback(LiveTvActivity activity, int requestId, boolean sortWatched, int loadType) {
        this.activity = activity;
        this.requestId = requestId;
        this.sortWatched = sortWatched;
        this.loadType = loadType;
    }

    @Override
    public void onStart() {
        // The spinner shows only before the first page.
        if (activity.channels.isEmpty()) {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.emptyContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEnd(String success, ArrayList<ItemChannel> page) {
        LiveTvActivity a = activity;
        // requestCount changes with each new request, so a page that answers an older request is
        // dropped, as is one that arrives after the screen has closed.
        if (a.isFinishing() || requestId != a.requestCount) return;
        a.progressBar.setVisibility(View.GONE);
        // cancelled may be null, and Boolean.TRUE.equals treats null as not cancelled. Once paging
        // has ended, any later page is ignored.
        if (Boolean.TRUE.equals(a.cancelled)) return;
        // Any success value other than "1" counts as a failed load: the list keeps what it already
        // has and the empty view is updated.
        if (!"1".equals(success)) {
            a.updateEmptyState();
        } else if (page.isEmpty()) {
            // An empty page ends paging.
            a.cancelled = true;
            a.updateEmptyState();
        } else {
            if (sortWatched) LoadLiveStreamsTask.sortByWatched(a, page);
            a.page += 1;
            a.channels.addAll(page);
            // The size of the new page is passed along after the list has grown.
            a.updateChannelList(page.size());
            // Favourites, recents and top channels (types 1 to 3) come whole in the first page.
            if (loadType >= 1 && loadType <= 3) a.cancelled = true;
        }
        // Cleared after a failure, an empty page or an added page. The early returns above leave
        // it as it was.
        a.pendingLoad = false;
    }
}
