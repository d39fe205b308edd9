// Stand-in for the player's playback parameters (ExoPlayer's PlaybackParameters).
package unnamed;

public final class PlaybackParams {
    public float speed = 1f;
    public float pitch = 1f;
}
