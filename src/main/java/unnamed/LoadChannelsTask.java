/*
 * Background task that loads a category's channels through ChannelLoadTask.loadChannels and keeps
 * those whose name or number matches the query. It then opens the player on the main thread. The
 * worker step fills matches, and onPostExecute looks for streamId among them, opening the player
 * on the filtered list at that index or, if streamId is not there, on the original channels at the
 * given position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.item.ItemChannel;

/**
 * Background task that filters a category's channels by a query and opens the player on the result.
 */
public final class LoadChannelsTask extends BackgroundTask2 {

    public final LiveTvActivity activity;
    public final int categoryIndex, position;
    public final String playlistId, query, streamId;
    public final ArrayList<ItemChannel> matches = new ArrayList<>();
    public final ArrayList<ItemChannel> channels;

    public LoadChannelsTask(
            LiveTvActivity activity,
            int categoryIndex,
            String playlistId,
            String query,
            String streamId,
            ArrayList<ItemChannel> channels,
            int position
    ) {
        super((byte) 0);
        this.activity = activity;
        this.categoryIndex = categoryIndex;
        this.playlistId = playlistId;
        this.query = query;
        this.streamId = streamId;
        this.channels = channels;
        this.position = position;
    }

    @Override
    public final Object doInBackground() {
        try {
            for (ItemChannel channel : (List<ItemChannel>) ChannelLoadTask.loadChannels(categoryIndex, activity, playlistId)) {
                // A null query is searched as an empty string, while createSearchQuery still
                // receives the raw value.
                CharSequence safeQuery = query != null ? query : "";
                if (GeneralUtils.matchesAnyField(channel.getName(), channel.getNum(),
                        GeneralUtils.createSearchQuery(query), safeQuery.toString().trim())) {
                    matches.add(channel);
                }
            }
            // "1" and "0" only mark success or failure, and onPostExecute does not read them.
            return "1";
        } catch (Exception ignore) {
            return "0";
        }
    }

    @Override
    public final void onPostExecute(Object ignoredResult) {
        // Nothing is opened if the activity is finishing or destroyed, since the task can complete
        // after the screen is gone.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            int selectedIndex = -1;
            for (int i = 0; i < matches.size(); i++) {
                // A null streamId never matches. For example, if streamId is "42" and the fourth
                // match has that ID, openPlayer(3, matches) runs.
                if (matches.get(i).getStreamID().equals(streamId)) {
                    selectedIndex = i;
                    break;
                }
            }
            // No match, including after a failed load, falls back to the caller's list and
            // position.
            if (selectedIndex < 0) {
                activity.openPlayer(position, channels);
            } else {
                activity.openPlayer(selectedIndex, matches);
            }
        }
    }
}
