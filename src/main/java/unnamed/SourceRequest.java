/*
 * Holds one playback position, fixed at construction; SourceBuilder passes 0 for a request from
 * the start.
 */
package unnamed;

/** What a loading step knows about playback: where it stands. */
public final class SourceRequest {
    public final long playbackPosition;

    public SourceRequest(long playbackPosition) {
        this.playbackPosition = playbackPosition;
    }
}
