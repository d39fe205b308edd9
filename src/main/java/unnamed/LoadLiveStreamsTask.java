/*
 * Loads the live channel list in watched order. doInBackground loads the channels, keeps those
 * matching the query, and sorts them by stored watch time, descending. It returns "1" on success
 * and "0" on any exception. onPostExecute applies the batch only if the activity is still running
 * and no newer request has begun.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.item.ItemChannel;

/**
 * The watched-order load of the live list: the whole category (mode 0) or all channels (mode 4),
 * filtered by the query and ordered by watch time, most watched first, in one batch.
 */
public final class LoadLiveStreamsTask extends BackgroundTask2 {
    public final LiveTvActivity activity;
    public final Context context;
    public final int mode;
    public final String catId;
    public final String query;
    /**
     * Compared with the activity's requestCount afterwards, so results from a superseded load are
     * discarded.
     */
    public final int requestId;
    public final ArrayList<ItemChannel> channels = new ArrayList<>();

    public LoadLiveStreamsTask(LiveTvActivity activity, Context context, int mode, String catId, String query, int requestId) {
        super((byte) 0);
        this.activity = activity;
        this.context = context;
        this.mode = mode;
        this.catId = catId;
        this.query = query;
        this.requestId = requestId;
    }

    /** Stable sort by watch time, so channels never watched keep their order. */
    public static void sortByWatched(Context context, List<ItemChannel> list) {
        HashMap<String, Long> times = new LocalDatabase(context).getLiveWatchTimes();
        // Compares b before a, so larger times come first, and channels with no stored time count
        // as 0. Example: A=50, B unwatched, C=120 gives C, A, B.
        list.sort((a, b) -> Long.compare(times.getOrDefault(b.getStreamID(), 0L), times.getOrDefault(a.getStreamID(), 0L)));
    }

    @Override
    public Object doInBackground() {
        try {
            for (ItemChannel channel : (List<ItemChannel>) ChannelLoadTask.loadChannels(mode, context, catId)) {
                // An empty query keeps every channel without building a search query.
                if (query.isEmpty() || GeneralUtils.matchesAnyField(channel.getName(), channel.getNum(),
                        GeneralUtils.createSearchQuery(query), query)) {
                    channels.add(channel);
                }
            }
            sortByWatched(context, channels);
            return "1";
        } catch (Exception e) {
            // Any exception reports "0", even if some channels were already collected.
            return "0";
        }
    }

    @Override
    public void onPostExecute(Object result) {
        LiveTvActivity a = activity;
        // A finished activity or a newer request ends here, before any flag or view is touched.
        if (a.isFinishing() || requestId != a.requestCount) return;
        a.progressBar.setVisibility(View.GONE);
        a.watchedLoaded = true;
        a.pendingLoad = false;
        // Channels are appended, not replaced, and only a successful non-empty load reaches the
        // list; otherwise the empty state is shown.
        if ("1".equals(result) && !channels.isEmpty()) {
            a.channels.addAll(channels);
            a.updateChannelList(channels.size());
        } else {
            a.updateEmptyState();
        }
    }
}
