package unnamed;

import lantevik.streambox.item.ItemChannel;

/**
 * One entry of a home row: type 2 a movie, 3 a series, anything else a channel; label is its
 * name and value its stream id.
 */
public final class HomeRowItem {
    public final byte type;
    public final ItemChannel channel;
    public final String label;
    public final String value;

    public HomeRowItem(byte type, ItemChannel channel, String label, String value) {
        this.type = type;
        this.channel = channel;
        this.label = label;
        this.value = value;
    }
}
