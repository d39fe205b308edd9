/*
 * When a choice in a channel's dialog is picked, the dialog is dismissed first and `which` decides
 * the branch. Choice 0 adds or removes the channel in the "fav_live" table and updates the
 * adapter's `favouriteIds` set. It then redraws every row holding that stream id, and may ask the
 * hosting live TV activity to reload its channel list from page 1. Any other choice opens the
 * catch-up screen, but only when `showCatchUp` is true. The database is created lazily and kept on
 * the adapter, so later clicks reuse it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.z4iptv.player.R;

import java.util.ArrayList;

import lantevik.streambox.activity.CatchUpEpgActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.item.ItemChannel;

/**
 * Handles the live-channel context menu from {@link ChannelListAdapter}: option 0 adds or
 * removes the channel as a favourite through {@link LocalDatabase}; the other option launches
 * {@link CatchUpEpgActivity} when catch-up is available.
 */
public final class ChannelFavouriteListener implements DialogInterface.OnClickListener {

    public final ChannelListAdapter adapter;
    public final ItemChannel channel;
    /**
     * Fixed when the listener is built, so choice 0 follows the favourite state at the time the
     * menu was built, not whatever `favouriteIds` holds when the click arrives.
     */
    public final boolean removeFavourite;
    public final boolean showCatchUp;

    public ChannelFavouriteListener(ChannelListAdapter adapter, ItemChannel channel,
                                    boolean removeFavourite, boolean showCatchUp) {
        this.adapter = adapter;
        this.channel = channel;
        this.removeFavourite = removeFavourite;
        this.showCatchUp = showCatchUp;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = adapter.context;
        dialog.dismiss();
        if (which == 0) {
            boolean remove = removeFavourite;
            ArrayList<ItemChannel> listChannel = adapter.channels;
            // Any exception is swallowed, so `favouriteIds` and the toast change only when the
            // database call returns normally.
            if (remove) try {
                LocalDatabase db = adapter.favouritesDb;
                // The new database is stored on the adapter so later clicks reuse it.
                if (db == null) {
                    db = new LocalDatabase(context);
                    adapter.favouritesDb = db;
                }
                db.removeLiveChannel("fav_live", channel.getStreamID());
                adapter.favouriteIds.remove(channel.getStreamID());
                Toast.makeText(context, R.string.p2_removed_favourite, Toast.LENGTH_SHORT).show();
            } catch (Exception ignored) {
            } else try {
                LocalDatabase db = adapter.favouritesDb;
                if (db == null) {
                    db = new LocalDatabase(context);
                    adapter.favouritesDb = db;
                }
                db.addLiveChannel("fav_live", channel, 0);
                adapter.favouriteIds.add(channel.getStreamID());
                Toast.makeText(context, R.string.p2_added_favourite, Toast.LENGTH_SHORT).show();
            } catch (Exception ignored) {
            }
            // Every row is checked, not just the first match, so a stream id at positions 2 and 7
            // gets two `notifyItemChanged` calls. This runs even if the database call threw.
            for (int y = 0; y < listChannel.size(); y++) {
                if (listChannel.get(y).getStreamID().equals(channel.getStreamID())) {
                    adapter.notifyItemChanged(y);
                }
            }
            LiveTvCallback callback = adapter.listener;
            if (callback != null) {
                LiveTvActivity activity = callback.activity;
                // The reload happens only outside the "playlist" page and when `selectedType` is
                // 1. Flags are reset and `page` returns to 1 so loading restarts from the first
                // page. `loadChannels` is skipped while categories are still loading.
                if (!activity.pageType.equals("playlist")) {
                    if (activity.selectedType == 1) {
                        activity.cancelLoads();
                        activity.cancelled = false;
                        activity.listReady = false;
                        activity.pendingLoad = false;
                        activity.page = 1;
                        if (!activity.loadingCats) activity.loadChannels();
                    }
                }
            }
        } else if (showCatchUp) {
            try {
                Intent intent = new Intent(context, CatchUpEpgActivity.class);
                intent.putExtra("stream_id", channel.getStreamID());
                intent.putExtra("stream_name", channel.getName());
                intent.putExtra("stream_icon", channel.getStreamIcon());
                context.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }
}
