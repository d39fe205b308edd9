/*
 * Wraps one int state code in an immutable object for events.
 */
package unnamed;

/** The playback state an event reports. */
public final class PlaybackState {
    public final int state;

    public PlaybackState(int state) {
        this.state = state;
    }
}
