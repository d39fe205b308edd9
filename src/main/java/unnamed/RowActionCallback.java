/*
 * Runs after a row entry is chosen. A movie (type 2) or series (type 3) opens its details screen
 * with id and name extras. Any other entry is played as a channel. For that, the playlist is
 * rebuilt from every entry in the row that carries a channel, and the clicked entry's place in
 * that list is passed along.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import lantevik.streambox.activity.DetailsMovieActivity;
import lantevik.streambox.activity.DetailsSeriesActivity;
import lantevik.streambox.item.ItemChannel;

/**
 * Opens the clicked entry of a home row, once its lock check passed: a movie or a series on its
 * details screen, a channel in the player with the row's channels around it.
 */
public final class RowActionCallback implements Runnable {
    public final byte kind;
    public final int position;
    public final ArrayList<HomeRowItem> items;
    public final HomeRowHandler handler;

    public RowActionCallback(byte kind, int position, ArrayList<HomeRowItem> items, HomeRowHandler handler) {
        this.kind = kind;
        this.position = position;
        this.items = items;
        this.handler = handler;
    }

    @Override
    public void run() {
        // handler.context must be an Activity, because it is cast to one here to start screens.
        Activity activity = (Activity) handler.context;
        HomeRowItem item = items.get(position);
        if (item.type == 2 || item.type == 3) {
            Intent intent = new Intent(activity, item.type == 2 ? DetailsMovieActivity.class : DetailsSeriesActivity.class);
            intent.putExtra(item.type == 2 ? "stream_id" : "series_id", item.value);
            intent.putExtra(item.type == 2 ? "stream_name" : "series_name", item.label);
            activity.startActivity(intent);
            return;
        }
        ArrayList<ItemChannel> channels = new ArrayList<>();
        int index = 0;
        for (HomeRowItem entry : items) {
            if (entry.channel == null) continue;
            // index counts only channel entries: with entries [movie, A, B] and B clicked,
            // channels is [A, B] and index is 1.
            if (entry == item) index = channels.size();
            channels.add(entry.channel);
        }
        // An entry without a channel starts nothing.
        if (item.channel != null) new ChannelPlayerLauncher(activity, channels, index).run();
    }
}
