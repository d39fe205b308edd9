/*
 * Works out where live TV resumes from the last watched stream id.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class LiveResolver {
    private LiveResolver() {
    }

    /** Finds the last watched stream among the channels of visible categories; its category's channels become the play list. */
    public static LiveStreamResult resolve(String streamId, boolean hasCatalog, List channels, Set hiddenCategoryIds) {
        // Without a catalogue the result is status 0, with an empty list and index -1.
        if (!hasCatalog) {
            return new LiveStreamResult(0, "", Collections.EMPTY_LIST, -1);
        }
        for (Object o : channels) {
            ChannelHolder match = (ChannelHolder) o;
            String catId = match.channel.getCatId();
            // An empty id skips every channel and ends in status 1. Channels of hidden categories
            // are never matched, so the first visible match wins.
            if (streamId.isEmpty() || hiddenCategoryIds.contains(catId) || !streamId.equals(match.channel.getStreamID())) {
                continue;
            }
            // Example: channels A and C in category 1 and B in category 2, with C last watched,
            // give items [A, C] in catalogue order and index 1.
            List<ChannelHolder> items = new ArrayList<>();
            for (Object c : channels) {
                if (catId.equals(((ChannelHolder) c).channel.getCatId())) {
                    items.add((ChannelHolder) c);
                }
            }
            return new LiveStreamResult(2, catId, items, items.indexOf(match));
        }
        // Reached when no visible channel carries the id.
        return new LiveStreamResult(1, "", Collections.EMPTY_LIST, -1);
    }
}
