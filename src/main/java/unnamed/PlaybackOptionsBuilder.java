/*
 * Mutable holder for the target offset; its default value is Long.MIN_VALUE + 1.
 */
package unnamed;

/** Live playback settings; -9223372036854775807L means unset. */
public final class PlaybackOptionsBuilder {
    public long targetOffsetMs = -9223372036854775807L;
}
