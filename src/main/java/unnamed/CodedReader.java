/*
 * Declares reads of single bytes, skips, bulk copies into arrays, ByteBuffers or streams, and a
 * size query.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/** A readable run of bytes that reading consumes. */
public interface CodedReader {
    int size();

    int readByte();

    void skip(int length);

    void copyTo(int offset, byte[] target, int length);

    void copyTo(ByteBuffer target);

    void writeTo(OutputStream out, int length) throws IOException;
}
