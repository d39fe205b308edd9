/*
 * Buffers peeked bytes so that later reads replay them before touching the reader. peekFully fills
 * peekBuffer from its start up to A plus length, and read drains it from the front. y advances
 * only on reads, so peeks never move the read position.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

/**
 * An extractor's input over a reader. y is the read position; bytes peeked ahead of it wait in
 * peekBuffer, and A is the peek position within them.
 */
public final class jf5 implements of5 {

    public final ByteReader reader;
    public final long length;
    public long y;
    public int A;
    public byte[] peekBuffer = new byte[4096];
    public int peekLength;

    public jf5(ByteReader reader, long position, long length) {
        this.reader = reader;
        this.y = position;
        this.length = length;
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) throws IOException {
        int end = A + length;
        // The buffer grows to at least end, or to double its size when that is larger, so repeated
        // small peeks do not reallocate every time.
        if (end > peekBuffer.length) peekBuffer = Arrays.copyOf(peekBuffer, Math.max(end, peekBuffer.length * 2));
        while (peekLength < end) {
            // New bytes land directly after those already buffered. A negative count means the
            // input ended before the peek could be satisfied.
            int read = reader.readBytes(peekLength, peekBuffer, end - peekLength);
            if (read < 0) throw new EOFException();
            peekLength += read;
        }
        System.arraycopy(peekBuffer, A, target, offset, length);
        A = end;
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        int read;
        if (peekLength > 0) {
            read = Math.min(length, peekLength);
            System.arraycopy(peekBuffer, 0, target, offset, read);
            // Shifts the unread remainder to the front. For example, peekLength 10 with a read of
            // 4 leaves 6 bytes starting at index 0.
            System.arraycopy(peekBuffer, read, peekBuffer, 0, peekLength - read);
            peekLength -= read;
            // The peek position moves back by the number of bytes consumed, floored at 0 so it
            // stays inside the buffer.
            A = Math.max(0, A - read);
        } else {
            read = reader.readBytes(offset, target, length);
            // The end of input is passed on as -1, and y is left unchanged.
            if (read < 0) return -1;
        }
        y += read;
        return read;
    }
}
