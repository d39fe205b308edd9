/*
 * Routes FilterActivity clicks through several listener interfaces. With typeByte 0, onItemClick
 * treats the position as a category index; any other value treats it as an index into the
 * activity's channel items. Channel opens pass the channel's category id, stream id and name, with
 * type 1, to ContentLockHelper.runIfUnlocked together with the action to run. openChannel and
 * handleClick delegate to onItemClick and onChannelOpen, and onReload reselects the current
 * category.
 */
package unnamed;

import lantevik.streambox.activity.FilterActivity;
import lantevik.streambox.item.ItemChannel;

public final class FilterChannelClickHandler implements ItemClickListener, ItemActionListener, ReloadListener, ChannelOpenListener, ChannelClickHandler {
    public final byte typeByte;
    public final FilterActivity activity;

    public FilterChannelClickHandler(FilterActivity activity, byte typeByte) {
        this.typeByte = typeByte;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        switch (this.typeByte) {
            case 0: {
                int defaultValue = FilterActivity.DEFAULT_VALUE;
                FilterActivity activity = this.activity;
                // Clicking the category that is already selected does nothing.
                if (activity.selectedIndex != position) {
                    activity.selectCategory(position);
                }
                return;
            }
            default: {
                int defaultValue = FilterActivity.DEFAULT_VALUE;
                // The range check also covers openChannel, where indexOf returns -1 for a channel
                // not in items, so that call is ignored.
                if (position >= 0 && position < this.activity.items.size()) {
                    FilterActivity activity = this.activity;
                    ItemChannel channel = (ItemChannel) activity.items.get(position);
                    int type = 1;
                    String catId = channel.getCatId();
                    String streamID = channel.getStreamID();
                    String name = channel.getName();
                    TaskRunnable2 action = new TaskRunnable2(this.activity, channel, (byte) 12);
                    ContentLockHelper.runIfUnlocked(activity, type, catId, streamID, name, action);
                }
                return;
            }
        }
    }

    @Override
    public final void onChannelOpen(ItemChannel channel, PostAction action) {
        int defaultValue = FilterActivity.DEFAULT_VALUE;
        int i = 1;
        String catId = channel.getCatId();
        String streamID = channel.getStreamID();
        String name = channel.getName();
        ContentLockHelper.runIfUnlocked(this.activity, i, catId, streamID, name, action);
    }

    @Override
    public final void openChannel(ItemChannel channel) {
        onItemClick(this.activity.items.indexOf(channel));
    }

    @Override
    public final void handleClick(ItemChannel channel, PostAction action) {
        onChannelOpen(channel, action);
    }

    @Override
    public final void onReload() {
        int defaultValue = FilterActivity.DEFAULT_VALUE;
        FilterActivity activity = this.activity;
        // Calls selectCategory directly, so the current category reloads even though onItemClick
        // would skip an unchanged selection.
        activity.selectCategory(activity.selectedIndex);
    }
}
