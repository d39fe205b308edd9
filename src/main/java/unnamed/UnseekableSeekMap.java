/*
 * Carries only the media's duration in microseconds and offers no seek points.
 */
package unnamed;

/** Media that can only be played from the start; durationUs is unknown as C.TIME_UNSET. */
public final class UnseekableSeekMap {
    public final long durationUs;

    public UnseekableSeekMap(long durationUs) {
        this.durationUs = durationUs;
    }
}
