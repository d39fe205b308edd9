/*
 * Holds one immutable player state: the timeline, the playing period, and two microsecond
 * positions (the current one and where the last discontinuity started).
 */
package unnamed;

/** The player's playback state: timeline, playing period and positions in microseconds. */
public final class PlayerState {
    public final Timestamp timeline;
    public final Duration periodId;
    public final long discontinuityStartPositionUs;
    public final long positionUs;

    public PlayerState(Timestamp timeline, Duration periodId, long discontinuityStartPositionUs, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.discontinuityStartPositionUs = discontinuityStartPositionUs;
        this.positionUs = positionUs;
    }
}
