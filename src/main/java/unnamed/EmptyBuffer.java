/*
 * Stands for a zero-length buffer segment: size is always 0, and every read, skip, copy, write or
 * split first passes its requested length to checkReadable, so only zero-length requests can get
 * through.
 */
package unnamed;

import java.io.OutputStream;
import java.nio.ByteBuffer;

/** A segment with no bytes: any read of more than zero bytes fails. */
public final class EmptyBuffer extends BufferBase {

    public static final EmptyBuffer EMPTY = new EmptyBuffer();

    @Override
    public int size() {
        return 0;
    }

    @Override
    public int readByte() {
        checkReadable(1);
        return 0;
    }

    @Override
    public void skip(int length) {
        checkReadable(length);
    }

    @Override
    public void copyTo(int offset, byte[] target, int length) {
        checkReadable(length);
    }

    @Override
    public void copyTo(ByteBuffer target) {
        checkReadable(target.remaining());
    }

    @Override
    public void writeTo(OutputStream out, int length) {
        checkReadable(length);
    }

    @Override
    public BufferBase split(int length) {
        checkReadable(length);
        // Splitting off zero bytes returns the shared instance itself, since an empty piece of an
        // empty buffer is still empty.
        return this;
    }
}
