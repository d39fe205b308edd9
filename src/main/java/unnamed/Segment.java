/*
 * A fixed-size chunk node of a doubly linked buffer, whose readable bytes are data from pos up to
 * limit.
 */
package unnamed;

/** A piece of a byte buffer: data between pos and limit, linked to its neighbours. */
public final class Segment {
    public static final int SIZE = 8192;
    public final byte[] data;
    public int pos;
    public int limit;
    /** Shared data is also referenced elsewhere, so it must not be pooled or written. */
    public final boolean shared;
    public Segment next;
    public Segment prev;

    public Segment() {
        // A fresh segment owns a new 8192-byte array, starts empty with pos equal to limit, and is
        // unshared, so it may be written.
        this(new byte[SIZE], 0, 0, false);
    }

    public Segment(byte[] data, int pos, int limit, boolean shared) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
    }
}
