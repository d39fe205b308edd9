/*
 * Seek point made of a time in microseconds and a byte position; c is time 0 at position 0.
 */
package unnamed;

/** A seek point; c is the start of the stream. */
public final class fg5 extends SeekPoint {

    public static final fg5 c = new fg5(0L, 0L);

    public fg5(long timeUs, long position) {
        super(timeUs, position);
    }
}
