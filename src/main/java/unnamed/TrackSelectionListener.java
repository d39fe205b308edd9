/*
 * Overrides nothing and relies on AnalyticsListener's default no-op methods; kind is stored but
 * not read here.
 */
package unnamed;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

/** The players' analytics hook on the ExoPlayer (kind 0 VOD player, 1 live player); the stats overlay and telemetry read the player directly, so no event needs handling. */
public final class TrackSelectionListener implements AnalyticsListener {
    public final byte kind;

    public TrackSelectionListener(byte kind) {
        this.kind = kind;
    }
}
