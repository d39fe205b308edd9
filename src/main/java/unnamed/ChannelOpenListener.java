/*
 * Lets a screen open a channel behind the content lock and then continue with an action.
 */
package unnamed;

import lantevik.streambox.item.ItemChannel;

/** Opens a channel through the content lock, running the action once it is allowed. */
public interface ChannelOpenListener {
    void onChannelOpen(ItemChannel channel, PostAction action);
}
