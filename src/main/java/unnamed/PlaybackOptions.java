/*
 * Copies targetOffsetMs from a builder once, so later edits to the builder leave this object
 * unchanged.
 */
package unnamed;

public final class PlaybackOptions {
    public final long targetOffsetMs;

    public PlaybackOptions(PlaybackOptionsBuilder builder) {
        this.targetOffsetMs = builder.targetOffsetMs;
    }
}
