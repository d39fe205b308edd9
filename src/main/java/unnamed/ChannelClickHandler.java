/*
 * Lets a list hand channel clicks back to its screen, to open a channel directly or to check it
 * first.
 */
package unnamed;

import lantevik.streambox.item.ItemChannel;

/** Opens a channel, or checks a clicked channel (lock, adult) and then runs the action. */
public interface ChannelClickHandler {
    void openChannel(ItemChannel channel);

    void handleClick(ItemChannel channel, PostAction action);
}
