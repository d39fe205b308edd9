/*
 * With kind 10, readElement returns the next byte of input as an int. Any other kind copies length
 * bytes from input to the OutputStream passed as param and returns 0.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class ByteOperation implements SafeElementReader {

    public final byte kind;

    public ByteOperation(byte kind) {
        this.kind = kind;
    }

    @Override
    public int readElement(CodedReader input, int length, Object param, int base) throws IOException {
        if (kind == 10) return input.readByte();
        input.writeTo((OutputStream) param, length);
        return 0;
    }
}
