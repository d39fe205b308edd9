/*
 * Wraps one ItemChannel in a public final field set at construction.
 */
package unnamed;

import lantevik.streambox.item.ItemChannel;

public final class ChannelHolder {
    public final ItemChannel channel;

    public ChannelHolder(final ItemChannel itemChannel) {
        this.channel = itemChannel;
    }
}
