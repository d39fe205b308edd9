/*
 * A contract for turning a time in microseconds into seek points, plus whether seeking is possible
 * and the duration.
 */
package unnamed;

/** Maps a time in a stream to the byte positions to read from to get there. */
public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);
}
