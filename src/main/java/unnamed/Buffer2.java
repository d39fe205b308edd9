/*
 * Extends the byte queue with moves from another Buffer2, conversion to and from DebugData, and a
 * skip that rejects short buffers.
 */
package unnamed;

/** A byte queue that also moves whole segments and reads its bytes as a DebugData string. */
public final class Buffer2 extends ByteQueue {
    private static final int SEGMENT_SIZE = 8192;

    /** Appends byteCount bytes taken from the front of source. */
    public final void write(long byteCount, Buffer2 source) {
        super.write((int) byteCount, source);
    }

    public final void writeFrom(int byteCount, Buffer2 source) {
        super.write(byteCount, source);
    }

    public final void write(DebugData bytes) {
        // The bytes are wrapped in a temporary queue so that the ordinary queue-to-queue write can
        // append them.
        byte[] array = bytes.toByteArray();
        ByteQueue source = new ByteQueue();
        source.data = array;
        source.size = array.length;
        write(array.length, source);
    }

    /** Drops byteCount bytes from the front; unlike ByteQueue.skip, a short buffer is a caller error. */
    @Override
    public final void skip(long byteCount) {
        if (size < byteCount) {
            throw new IllegalArgumentException("size " + size + " < " + byteCount);
        }
        // head moves past the dropped bytes and size shrinks by the same amount, so nothing is
        // copied.
        head += (int) byteCount;
        size -= byteCount;
    }

    /** The bytes that fill whole 8192-byte segments; a partial last segment is left out. */
    public final long completeSegmentSize() {
        // With 20000 bytes buffered, 20000 % 8192 = 3616 is left out, giving 16384, which is two
        // full segments.
        return size - size % SEGMENT_SIZE;
    }

    public final DebugData readByteString() {
        // Takes every buffered byte, with the long size narrowed to int for the array length.
        return readByteString((int) size);
    }

    public final DebugData readByteString(int byteCount) {
        byte[] bytes = new byte[byteCount];
        read(bytes, 0, byteCount);
        return DebugData.of(bytes);
    }
}
