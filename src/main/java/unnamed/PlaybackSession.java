/*
 * Every session owns one AudioConfig, created along with it, whose streamType starts at 3 and can
 * be changed afterwards.
 */
package unnamed;

/** A playback session's audio settings: the legacy stream type (3, music, by default). */
public final class PlaybackSession {
    public static final class AudioConfig {
        public int streamType = 3;
    }

    public final AudioConfig audioConfig = new AudioConfig();
}
