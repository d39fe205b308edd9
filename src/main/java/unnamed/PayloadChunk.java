/*
 * Holds a chunk's type, compression flag and data array; the array reference is kept as passed.
 */
package unnamed;

public final class PayloadChunk {
    public final int type;
    public final byte[] data;
    public final boolean compressed;

    public PayloadChunk(int type, boolean compressed, byte[] data) {
        this.type = type;
        this.data = data;
        this.compressed = compressed;
    }
}
