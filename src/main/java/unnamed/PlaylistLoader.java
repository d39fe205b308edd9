/*
 * Loads all channels of a named playlist group, cuts out one 15-entry page in the background, and
 * reports to a GetChannelListener. onPreExecute tells the listener that loading started.
 * onPostExecute passes it the status string together with the page's items.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import lantevik.streambox.interfaces.GetChannelListener;
import lantevik.streambox.item.ItemChannel;

/** One page (15 entries) of a playlist group, by group name. */
public final class PlaylistLoader extends BackgroundTask2 {
    public final Context context;
    public final int page;
    public final String group;
    public final GetChannelListener listener;
    public final ArrayList<ItemChannel> items = new ArrayList<>();

    public PlaylistLoader(Context context, int page, String group, GetChannelListener listener) {
        super((byte) 0);
        this.context = context;
        this.page = page;
        this.group = group;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        listener.onStart();
    }

    @Override
    public Object doInBackground() {
        try {
            List<ItemChannel> all = (List<ItemChannel>) ChannelLoadTask.loadChannels(5, context, group);
            // Pages start at 1. Page 3 of a 40-entry group covers entries 30 to 39, and a page
            // past the end gives an empty list because both bounds are capped at the size.
            int start = (page - 1) * 15;
            items.addAll(all.subList(Math.min(start, all.size()), Math.min(start + 15, all.size())));
            // The result is the string 1 on success or 0 on any exception, including a loaded
            // value that is not a list.
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public void onPostExecute(Object result) {
        listener.onEnd((String) result, items);
    }
}
