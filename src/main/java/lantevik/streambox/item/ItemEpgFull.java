/*
 * Immutable guide entry holding an id, start, end, title, two timestamps and an integer hasArchive
 * value. hasArchive is returned as the raw int passed in, with no mapping to boolean. The six
 * String parameters must be given in constructor order, since a swap still compiles.
 */
package lantevik.streambox.item;

public final class ItemEpgFull {

    private final String id;
    private final String start;
    private final String end;
    private final String title;
    private final String startTimestamp;
    private final String stopTimestamp;
    private final int hasArchive;

    public ItemEpgFull(String id, String start, String end, String title, String startTimestamp, String stopTimestamp, int hasArchive) {
        this.id = id;
        this.start = start;
        this.end = end;
        this.title = title;
        this.startTimestamp = startTimestamp;
        this.stopTimestamp = stopTimestamp;
        this.hasArchive = hasArchive;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getTitle() {
        return title;
    }

    public int getHasArchive() {
        return hasArchive;
    }
}
