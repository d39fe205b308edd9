/*
 * Holds the bytes of one range; the array is stored as given, not copied.
 */
package unnamed;

/** A byte range read by a ByteStorage. */
public final class Slice {
    public final byte[] data;

    public Slice(byte[] data) {
        this.data = data;
    }
}
