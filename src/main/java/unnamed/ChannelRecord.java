/*
 * Holds one saved series episode and formats its season and episode label for display.
 */
package unnamed;

/**
 * A watched series episode as the episode index keeps it: its stream id, its series, season and
 * place, and when it was last saved.
 */
public final class ChannelRecord {
    public final int position;
    public final int episodeNum;
    public final long time;
    public final String streamId;
    public final String seriesId;
    public final String name;
    public final String cover;
    public final String season;

    public ChannelRecord(int position, int episodeNum, long time, String streamId, String seriesId, String name,
            String cover, String season) {
        this.position = position;
        this.episodeNum = episodeNum;
        this.time = time;
        this.streamId = streamId;
        this.seriesId = seriesId;
        this.name = name;
        this.cover = cover;
        this.season = season;
    }

    /** "S2 E5": the season, and the episode number or else the position. */
    public String getSubtitle() {
        // An episode number of 0 or less falls back to the position. For example, season "2",
        // episode number 0 and position 5 give "S2 E5", while an empty season gives just "E5".
        // season must not be null.
        int episode = episodeNum > 0 ? episodeNum : position;
        return (season.isEmpty() ? "" : "S" + season + " ") + "E" + episode;
    }

    /** The index keeps no rating. */
    public String rating() {
        return "";
    }
}
