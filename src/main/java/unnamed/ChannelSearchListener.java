/*
 * Holds the search screen whose channel results are being shown.
 */
package unnamed;

import lantevik.streambox.activity.SearchActivity;

/** Marks a channel list as showing search results of this screen. */
public final class ChannelSearchListener {
    public final SearchActivity activity;

    public ChannelSearchListener(SearchActivity activity) {
        this.activity = activity;
    }
}
