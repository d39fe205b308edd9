/*
 * Immutable record that locates a track by renderer index, track set and track index, and carries
 * the helper offering it and its support level.
 */
package unnamed;

/** One track of a renderer's group as offered for adaptive selection, with its support level. */
public final class AdaptiveTrack {
    public final int rendererIndex, trackIndex, support;
    public final TrackSet trackSet;
    public final TrackSelectionHelper helper;

    public AdaptiveTrack(int rendererIndex, TrackSet trackSet, int trackIndex, TrackSelectionHelper helper, int support) {
        this.rendererIndex = rendererIndex;
        this.trackSet = trackSet;
        this.trackIndex = trackIndex;
        this.helper = helper;
        this.support = support;
    }
}
