package unnamed;

/** The players' analytics hook (kind 0 VOD player, 1 live player); the stats overlay and telemetry read the player directly, so no event needs handling. */
public final class TrackSelectionListener implements PlaybackAnalyticsListener {
    public final byte kind;

    public TrackSelectionListener(byte kind) {
        this.kind = kind;
    }
}
