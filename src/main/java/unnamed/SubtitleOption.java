/*
 * Holds a subtitle panel row's track group, the track's index inside that group, and the row's
 * display label, all fixed at construction.
 */
package unnamed;

import androidx.media3.common.TrackGroup;

/** One entry of the subtitle panel: a track of a group, or Off when trackGroup is null. */
public final class SubtitleOption {
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final String label;

    public SubtitleOption(TrackGroup trackGroup, int trackIndex, String label) {
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.label = label;
    }
}
