/*
 * Limits both points to SeekPoint2 at construction; otherwise identical to SeekPoints.
 */
package unnamed;

/** SeekPoints under the name the segment seekers use. */
public final class SeekPoints2 extends SeekPoints {
    public SeekPoints2(SeekPoint2 first, SeekPoint2 second) {
        super(first, second);
    }
}
