/*
 * Maps a TrackRequest to the TrackHandle for its id.
 */
package unnamed;

/** Finds the track a request names. */
public interface TrackResolver {
    TrackHandle resolveTrack(TrackRequest request);
}
