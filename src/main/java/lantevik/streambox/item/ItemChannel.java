/*
 * Immutable, Serializable description of one channel; PlaybackStateManager keeps lists of these
 * for both live and radio. The shorter constructors chain into the full one, filling added with 0,
 * num and catId with "", and tvArchive with 0. Only num and catId are normalised against null.
 */
package lantevik.streambox.item;

import java.io.Serializable;

public class ItemChannel implements Serializable {

    private final String name;
    private final String streamID;
    private final String streamIcon;
    private final String catName;
    private final long added; // timestamp when added
    private final String num;
    private final String catId;
    private final int tvArchive;

    public ItemChannel(String name, String streamID, String streamIcon, String catName, long added,
                       String num, String catId, int tvArchive) {
        this.name = name;
        this.streamID = streamID;
        this.streamIcon = streamIcon;
        this.catName = catName;
        this.added = added;
        // Only num and catId turn from null into ""; name, streamID, streamIcon and catName are
        // stored as given and may be null.
        this.num = (num == null) ? "" : num;
        this.catId = (catId == null) ? "" : catId;
        this.tvArchive = tvArchive;
    }

    public ItemChannel(String name, String streamID, String streamIcon, String catName, long added) {
        this(name, streamID, streamIcon, catName, added, "", "", 0);
    }

    public ItemChannel(String name, String streamID, String streamIcon, String catName) {
        this(name, streamID, streamIcon, catName, 0L);
    }

    public String getName() {
        return name;
    }
    public String getStreamID() {
        return streamID;
    }
    public String getStreamIcon() {
        return streamIcon;
    }
    public String getCatName() {
        return catName;
    }
    public long getAdded() {
        return added;
    }
    public String getNum() { return num == null ? "" : num; }
    public String getCatId() { return catId == null ? "" : catId; }
    public int getTvArchive() { return tvArchive; }
}
