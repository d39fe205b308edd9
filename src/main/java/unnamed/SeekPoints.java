/*
 * Holds the two seek points around a time; when the time is exact, both fields may refer to the
 * same point.
 */
package unnamed;

/** The seek points at or before a time (first) and after it (second); equal when exact. */
public class SeekPoints {
    public final SeekPoint first;
    public final SeekPoint second;

    public SeekPoints(SeekPoint first, SeekPoint second) {
        this.first = first;
        this.second = second;
    }
}
