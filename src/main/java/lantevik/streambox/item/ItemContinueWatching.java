/*
 * Immutable, Serializable record of a saved playback position for a movie or an episode, from
 * which a whole-number percentage is derived.
 */
package lantevik.streambox.item;

import java.io.Serializable;

/**
 * Represents a continue watching item with progress info.
 * Used for both movies and series episodes.
 */
public class ItemContinueWatching implements Serializable {

    private final String streamId;
    private final String title;
    private final String streamIcon;
    private final int currentPosition;
    private final int totalDuration;
    private final boolean isEpisode;

    public ItemContinueWatching(String streamId, String title, String streamIcon,
                                 int currentPosition, int totalDuration, boolean isEpisode) {
        this.streamId = streamId;
        this.title = title;
        this.streamIcon = streamIcon;
        this.currentPosition = currentPosition;
        this.totalDuration = totalDuration;
        this.isEpisode = isEpisode;
    }

    public String getStreamId() { return streamId; }
    public String getTitle() { return title; }
    public String getStreamIcon() { return streamIcon; }
    public int getCurrentPosition() { return currentPosition; }
    public int getTotalDuration() { return totalDuration; }
    public boolean isEpisode() { return isEpisode; }

    public int getProgressPercent() {
        // A zero or negative duration returns 0 rather than dividing by zero.
        if (totalDuration <= 0) return 0;
        // 100L widens the product to long, so a position of 30,000,000 does not overflow int;
        // integer division truncates, so 2 of 3 gives 66.
        return (int) ((currentPosition * 100L) / totalDuration);
    }
}
