/*
 * Starts the channel player for one channel: run wraps the channel in a list and launches
 * ChannelPlayerLauncher at index 0, its only entry.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;

import lantevik.streambox.item.ItemChannel;

/** Plays one live channel (kind 0, from a notice's deep link). */
public final class PlayChannelAction implements Runnable {
    public final Activity activity;
    public final ItemChannel channel;
    public final byte kind;

    public PlayChannelAction(Activity activity, ItemChannel channel, byte kind) {
        this.activity = activity;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Each run builds a fresh list, so launches never share or grow the same list.
        ArrayList<ItemChannel> list = new ArrayList<>();
        list.add(channel);
        new ChannelPlayerLauncher(activity, list, 0).run();
    }
}
