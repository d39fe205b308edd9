/*
 * Keeps its live bytes in data, starting at head and running for size bytes. Reads move head
 * forward and shrink size. Appends go right after head plus size, and grow or compact the array
 * when the tail runs out of room. write moves bytes out of another queue and removes them from it,
 * so the bytes are never held by both queues.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;

/** A queue of bytes: written at the end, read from the front. */
public class ByteQueue {
    public byte[] data = new byte[64];
    public int head;
    public long size;

    public final void clear() {
        head = 0;
        size = 0;
    }

    /** Appends byteCount bytes taken from the front of source. */
    public final void write(int byteCount, ByteQueue source) {
        if (source.size < byteCount) throw new IllegalArgumentException("size " + source.size + " < " + byteCount);
        int end = head + (int) size;
        if (end + byteCount > data.length) {
            // Growing also compacts. Take a 64-byte array with head 40, size 20 and 10 bytes
            // coming in: end plus 10 is 70, which exceeds 64. A 128-byte array then gets the 20
            // live bytes at index 0 and the new bytes from index 20.
            byte[] grown = new byte[Math.max(data.length * 2, (int) size + byteCount)];
            System.arraycopy(data, head, grown, 0, (int) size);
            data = grown;
            head = 0;
            end = (int) size;
        }
        System.arraycopy(source.data, source.head, data, end, byteCount);
        size += byteCount;
        source.head += byteCount;
        source.size -= byteCount;
    }

    /** Returns the bytes read, or -1 when empty. */
    public final int read(byte[] target, int offset, int byteCount) {
        if (size == 0) return -1;
        // Copies fewer than byteCount bytes when less is queued: asking for 10 with 4 queued
        // copies 4 and empties the queue.
        int n = (int) Math.min(byteCount, size);
        System.arraycopy(data, head, target, offset, n);
        head += n;
        size -= n;
        return n;
    }

    public final byte readByte() throws EOFException {
        if (size == 0) throw new EOFException();
        size--;
        return data[head++];
    }

    public void skip(long byteCount) throws EOFException {
        if (size < byteCount) throw new EOFException();
        // head is an int while size is a long, so a single skip must fit in an int.
        head += (int) byteCount;
        size -= byteCount;
    }

    public final void writeTo(OutputStream output, int byteCount) throws IOException {
        if (size < byteCount) throw new EOFException();
        output.write(data, head, byteCount);
        head += byteCount;
        size -= byteCount;
    }
}
