/*
 * Exposes a ByteQueue as a ReadableBytes source. Reads, slices and transfers all go straight to
 * the shared queue, so every call consumes from the same buffer state. End of data is reported
 * through Failures instead of being thrown.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;

public final class BufferInputStream extends ReadableBytes {

    public final ByteQueue buffer;

    public BufferInputStream(ByteQueue buffer) {
        this.buffer = buffer;
    }

    @Override
    public void close() {
        // Closing empties the queue and discards any unread bytes.
        this.buffer.clear();
    }

    @Override
    public void readFully(int offset, byte[] bytes, int byteCount) {
        // Loops because one queue read may return fewer bytes than asked for. On -1 it reports and
        // stops, which leaves the rest of the array unfilled.
        while(byteCount > 0) {
            int bytesRead = this.buffer.read(bytes, offset, byteCount);
            if(bytesRead == -1) {
                Failures.report(StringHelper.concat("EOF trying to read ", byteCount, " bytes"));
                break;
            }
            byteCount -= bytesRead;
            offset += bytesRead;
        }
    }

    @Override
    public int remaining() {
        long bufferSize = this.buffer.size;
        return (int)bufferSize;
    }

    @Override
    public ReadableBytes slice(int byteCount) {
        ByteQueue slicedBuffer = new ByteQueue();
        slicedBuffer.write(byteCount, this.buffer);
        return new BufferInputStream(slicedBuffer);
    }

    @Override
    public int readByte() {
        byte value;
        try {
            value = this.buffer.readByte();
        }
        catch(EOFException e) {
            Failures.report(e.getMessage());
            return 0;
        }
        // Masks the signed byte to 0..255, so -1 becomes 255. At end of data, 0 is returned after
        // the report.
        return value & 0xFF;
    }

    @Override
    public void writeByte(int b) {
        try {
            this.buffer.skip(b);
        }
        catch(EOFException e) {
            Failures.report(e.getMessage());
        }
    }

    @Override
    public void writeTo(OutputStream output, int size) throws IOException {
        this.buffer.writeTo(output, size);
    }
}
