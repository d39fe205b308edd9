/*
 * An immutable pair of a time and a byte position.
 */
package unnamed;

/** A seek position: a time and the byte position to read from for it. */
public class SeekPoint {
    /**
     * A shared point at time zero and byte zero, the start of the stream.
     */
    public static final SeekPoint START = new SeekPoint(0, 0);

    public final long timeUs;
    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
