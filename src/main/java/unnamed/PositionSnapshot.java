/*
 * Bundles a playback position with its timing and buffering figures as one immutable value. The
 * constructor stores every argument as given without checks, so callers must keep the units
 * consistent: milliseconds for all Ms fields and a whole number for bufferedPercentage.
 */
package unnamed;

/** The player's position, durations and buffering at one moment (eventTimeMs, elapsed realtime). */
public final class PositionSnapshot {
    /**
     * The same marker value that PlayerTag uses for an unset time.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    public final PlayerPosition positionInfo;
    public final boolean isPlayingAd;
    public final long eventTimeMs;
    public final long durationMs;
    public final long bufferedPositionMs;
    public final int bufferedPercentage;
    public final long totalBufferedDurationMs;
    public final long currentLiveOffsetMs;
    public final long contentDurationMs;
    public final long contentBufferedPositionMs;

    public PositionSnapshot(PlayerPosition positionInfo, boolean isPlayingAd, long eventTimeMs, long durationMs,
            long bufferedPositionMs, int bufferedPercentage, long totalBufferedDurationMs, long currentLiveOffsetMs,
            long contentDurationMs, long contentBufferedPositionMs) {
        this.positionInfo = positionInfo;
        this.isPlayingAd = isPlayingAd;
        this.eventTimeMs = eventTimeMs;
        this.durationMs = durationMs;
        this.bufferedPositionMs = bufferedPositionMs;
        this.bufferedPercentage = bufferedPercentage;
        this.totalBufferedDurationMs = totalBufferedDurationMs;
        this.currentLiveOffsetMs = currentLiveOffsetMs;
        this.contentDurationMs = contentDurationMs;
        this.contentBufferedPositionMs = contentBufferedPositionMs;
    }
}
