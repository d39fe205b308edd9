/*
 * Launches the live player from a Runnable, so it can be posted and run later.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.callback.Callback;
import lantevik.streambox.item.ItemChannel;

/** Opens the live player on a channel list at a position; the player reads both from Callback. */
public final class ChannelPlayerLauncher implements Runnable {
    public final Activity activity;
    public final ArrayList<ItemChannel> channels;
    public final int position;

    public ChannelPlayerLauncher(Activity activity, ArrayList<ItemChannel> channels, int position) {
        this.activity = activity;
        this.channels = channels;
        this.position = position;
    }

    @Override
    public final void run() {
        // No player is started from a screen that is already closing.
        if (activity.isFinishing()) return;
        // The position and the list must both be stored before startActivity, because the new
        // screen reads them when it starts.
        Callback.setPlayPosLive(position);
        if (!Callback.getArrayListLive().isEmpty()) {
            Callback.getArrayListLive().clear();
        }
        Callback.setArrayListLive(channels);
        activity.startActivity(new Intent(activity, ExoPlayerLiveActivity.class));
    }
}
