/*
 * Holds reusable output bytes; clear resets size but keeps the array for the next use.
 */
package unnamed;

/** An output buffer that returns to its pool after use; clear() empties it for the next use. */
public final class PooledBuffer implements OutputBuffer {
    public byte[] data = new byte[0];
    public int size;

    public final void clear() {
        size = 0;
    }
}
