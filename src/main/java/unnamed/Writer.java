/*
 * Writes protobuf field tags to an output stream as base-128 varints. owner names the dispatcher
 * that nested messages are written through and is set after construction.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** Writes protobuf wire data; owner is the dispatcher nested messages are written through. */
public final class Writer {
    public final OutputStream out;
    public TaskDispatcher owner;

    public Writer(OutputStream out) {
        this.out = out;
    }

    /** The tag of a field: its number and wire type as one varint. */
    public void writeTag(int fieldNumber, int wireType) throws IOException {
        // The field number sits above three low bits holding the wire type: field 1 with wire type
        // 2 gives 10, which is written as the single byte 0x0A.
        int value = (fieldNumber << 3) | wireType;
        // Seven bits go into each byte, lowest group first, with the high bit set while more
        // follow: 128 (field 16, type 0) becomes 0x80 then 0x01. The unsigned shift makes a
        // negative value stop after five bytes.
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }
}
