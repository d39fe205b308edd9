/*
 * Abstract byte source; subclasses own the storage and read position, and remaining() tells how
 * many bytes the consuming calls have left.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** Bytes read front to back. */
public abstract class ReadableBytes {
    public abstract void close();

    /**
     * The destination offset comes first, then the array, then the count.
     */
    public abstract void readFully(int offset, byte[] bytes, int byteCount);

    public abstract int remaining();

    /** Moves the next byteCount bytes into a new ReadableBytes. */
    public abstract ReadableBytes slice(int byteCount);

    /** The next byte, 0 to 255. */
    public abstract int readByte();

    /** Skips count bytes. */
    public abstract void writeByte(int count);

    public abstract void writeTo(OutputStream output, int size) throws IOException;
}
