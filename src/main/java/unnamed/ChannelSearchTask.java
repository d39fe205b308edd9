/*
 * Builds the playlist of channels sharing a category with a given channel and starts playback at
 * that channel. Mode 0 only hands a mode 1 copy of the task to NoticeManager.executor; mode 1
 * reads the stored channels, filters them and posts a ChannelPlayerLauncher to
 * NoticeManager.mainHandler.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;

import lantevik.streambox.item.ItemChannel;

public final class ChannelSearchTask implements Runnable {
    public final byte mode;
    public final Activity activity;
    public final ItemChannel channel;

    public ChannelSearchTask(Activity activity, ItemChannel channel, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // The copy carries the same activity and channel, so the lookup below runs on the
                // executor rather than on the thread that ran mode 0.
                NoticeManager.executor.execute(new ChannelSearchTask(activity, channel, (byte) 1));
                break;
            default:
                ArrayList<ItemChannel> channelList = new ArrayList<>();
                int startIndex = 0;
                try {
                    AppSession session = new AppSession(activity.getApplicationContext());
                    ArrayList<ItemChannel> allChannels = session.getChannels();

                    // Example: with stored channels A (category 1), B (category 2) and C (category
                    // 1, same stream ID as the given channel), the list becomes [A, C] and
                    // startIndex becomes 1.
                    for (ItemChannel ch : allChannels) {
                        if (ch.getCatId().equals(channel.getCatId())) {
                            if (ch.getStreamID().equals(channel.getStreamID())) {
                                // The index of the list position about to be filled; if several
                                // entries share the stream ID, the last one wins.
                                startIndex = channelList.size();
                            }
                            channelList.add(ch);
                        }
                    }
                } catch (Exception e) {
                }

                // Reached when the lookup found nothing or threw, so the launcher always gets at
                // least the channel it was given.
                if (channelList.isEmpty()) {
                    channelList.add(channel);
                    startIndex = 0;
                }

                NoticeManager.mainHandler.post(new ChannelPlayerLauncher(activity, channelList, startIndex));
                break;
        }

    }
}
