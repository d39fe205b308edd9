/*
 * A mutable change record: kind and itemKey are fixed at creation, and the rest default to empty
 * or 0 and are filled per action, so action stays 0 until it is set.
 */
package unnamed;

/**
 * One synced change to apply locally. Action: 1/2 add/remove a favourite, 3/4 add/remove a recent
 * channel, 5/6 save/drop a resume position, 7/8 mark watched/unwatched; 0 means nothing to do.
 */
public final class RemoteChange {
    public final String kind;
    public final String itemKey;
    public byte action;
    public String streamId = "";
    public String name = "";
    public String icon = "";
    public long seek;
    public int seekFull;
    public String seriesId = "";
    public String season = "";
    public int episode;

    public RemoteChange(String kind, String itemKey) {
        this.kind = kind;
        this.itemKey = itemKey;
    }
}
