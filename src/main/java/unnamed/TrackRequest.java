/*
 * Immutable holder of one track id, passed to a TrackResolver.
 */
package unnamed;

/** Asks for the track with an id. */
public final class TrackRequest {
    public final String trackId;

    public TrackRequest(String trackId) {
        this.trackId = trackId;
    }
}
