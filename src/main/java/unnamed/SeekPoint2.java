/*
 * Adds nothing to SeekPoint; it only lets code require this subtype.
 */
package unnamed;

/** A SeekPoint under the name the segment seekers use. */
public final class SeekPoint2 extends SeekPoint {
    public SeekPoint2(long timeUs, long position) {
        super(timeUs, position);
    }
}
