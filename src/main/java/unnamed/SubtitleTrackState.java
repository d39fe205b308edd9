/*
 * A mutable per-player holder; both fields start null until they are assigned.
 */
package unnamed;

import androidx.media3.common.TrackGroup;

/** Per player: the text group the automatic subtitle choice overrode, and the text languages it replaced. */
public final class SubtitleTrackState {
    public TrackGroup preferredGroup;
    public ItemList savedTracks;
}
