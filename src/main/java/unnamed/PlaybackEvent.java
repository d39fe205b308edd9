/*
 * Carries a single final PlaybackState reference, so an event can't be pointed at another state
 * after it is created.
 */
package unnamed;

/** A change of playback state, handed to the player's listeners. */
public final class PlaybackEvent {
    public final PlaybackState state;

    public PlaybackEvent(PlaybackState state) {
        this.state = state;
    }
}
