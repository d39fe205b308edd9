/*
 * Reacts to the filter playlist screen's buttons and list taps, with kind choosing the role. The
 * buttons close the screen or hide or show the playlist panel. A playlist row selects that
 * playlist. A channel row must pass the content lock check before its stream id is returned to the
 * caller. onUnlocked re-runs the same tap once the lock is lifted.
 */
package unnamed;

import android.view.View;

import android.content.Intent;

import lantevik.streambox.activity.FilterPlaylistActivity;
import lantevik.streambox.item.ItemChannel;

public final class PlaylistClickListener implements View.OnClickListener, ItemClickListener, UnlockCallback {

    public final FilterPlaylistActivity activity;
    public final byte kind;

    public PlaylistClickListener(FilterPlaylistActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // 0 closes the screen, 1 hides the playlist panel, 2 and 3 show it: playlists have no
        // sort order, so the filter button picks the playlist.
        switch (kind) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.catListLayout.setVisibility(View.GONE);
                break;
            default:
                activity.catListLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /** Kind 0: a channel row returns its stream id once unlocked; 2 and 3: a playlist is chosen. */
    @Override
    public void onItemClick(int position) {
        if (kind != 0) {
            activity.selectPlaylist(position);
            return;
        }
        // Out-of-range positions are ignored, so a stale index never reaches items.get.
        if (position < 0 || position >= activity.items.size()) {
            return;
        }
        ItemChannel channel = (ItemChannel) activity.items.get(position);
        // The channel's category and stream id are passed to the lock check, and the result is set
        // only inside its callback.
        ContentLockHelper.runIfUnlocked(activity, 1, channel.getCatId(), channel.getStreamID(), channel.getName(), () -> {
            // -1 is Activity.RESULT_OK; the caller reads the chosen channel from the stream_id
            // extra.
            activity.setResult(-1, new Intent().putExtra("stream_id", channel.getStreamID()));
            activity.finish();
        });
    }

    @Override
    public void onUnlocked(int position) {
        onItemClick(position);
    }
}
