package unnamed;

import lantevik.streambox.item.ItemChannel;

/** One tile of a home rail. Type 1 movie, 2 series, 3 live channel (with its channel). */
public final class HomeItem {
    public final int type;
    public final String id;
    public final String name;
    public final String subtitle;
    public final String icon;
    public final String rating;
    public final int duration;
    public final ItemChannel channel;

    public HomeItem(int type, String id, String name, String subtitle, String icon, String rating, int duration,
            ItemChannel channel) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.subtitle = subtitle;
        this.icon = icon;
        this.rating = rating;
        this.duration = duration;
        this.channel = channel;
    }
}
