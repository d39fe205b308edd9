/*
 * Pairs a playback state code with the play-when-ready flag, both fixed at construction.
 */
package unnamed;

/** Which player a session snapshot was taken from and in what state it was. */
public final class PlayerStateInfo {
    public final int playbackState;
    public final boolean playWhenReady;

    public PlayerStateInfo(int playbackState, boolean playWhenReady) {
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
    }
}
