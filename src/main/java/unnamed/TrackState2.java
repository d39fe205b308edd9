/*
 * Plain mutable fields with no checks; readers see whatever a writer last set.
 */
package unnamed;

/**
 * The audio state the renderer reads: the volume boost muted by the user or disabled by the
 * provider, and the audio delay in milliseconds.
 */
public final class TrackState2 {
    public boolean muted;
    public boolean disabled;
    public long valueMs;
}
