/*
 * An immutable pair of a time in microseconds and the sample bytes, kept by reference.
 */
package unnamed;

/** One encoded subtitle sample: its time and its bytes. */
public final class Cue {
    public final long timeUs;
    public final byte[] data;

    public Cue(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
