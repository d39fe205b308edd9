/*
 * Immutable record of a chunk's format code, width, height, depth, row stride, flags and byte
 * data, all set once by the constructor.
 */
package unnamed;

public final class ChunkHeader {
    public final short format;
    public final byte[] data;
    public final int width;
    public final int height;
    public final int depth;
    public final int rowStride;
    public final int flags;

    public ChunkHeader(int format, int width, int height, int depth, int rowStride, int flags, byte[] data) {
        // The cast keeps only the low 16 bits, so for example a format of 40000 is stored as
        // -25536.
        this.format = (short) format;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.rowStride = rowStride;
        this.flags = flags;
        this.data = data;
    }
}
