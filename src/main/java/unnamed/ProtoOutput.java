/*
 * Concrete subclasses supply the tag, value and raw-byte writes; the base adds only shared helpers
 * for varint sizing and a fallback for strings that are not valid UTF-16.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Writes protobuf fields: tags, varints, fixed-width values, strings, bytes and messages. */
public abstract class ProtoOutput {
    /**
     * Checked once at class load; true only when UnsafeBytes.UNSAFE is non-null.
     */
    public static final boolean unsafeAvailable = UnsafeBytes.UNSAFE != null;

    /** The field writer that schemas write messages through; set by the writer itself. */
    public Object writer;

    /** Bytes the varint of value takes, 1 to 5. */
    public static int computeUInt32SizeNoTag(int value) {
        // Each test asks whether any bit above the lowest 7, 14, 21 or 28 is set; e.g. 300 has bit
        // 8 set, so it fails the first test and passes the second, giving 2. A negative value has
        // bit 31 set and always takes 5.
        if ((value & (~0 << 7)) == 0) {
            return 1;
        }
        if ((value & (~0 << 14)) == 0) {
            return 2;
        }
        if ((value & (~0 << 21)) == 0) {
            return 3;
        }
        return (value & (~0 << 28)) == 0 ? 4 : 5;
    }

    /** Writes a string that is not valid UTF-16 through the JDK encoder, which replaces bad chars. */
    public final void writeStringFallback(String value, InvalidUtf16Exception cause) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // The length prefix counts UTF-8 bytes, not chars: "é" is one char but two bytes.
        writeUInt32NoTag(bytes.length);
        writeRawBytes(0, bytes, bytes.length);
    }

    public abstract void writeTag(int fieldNumber, int wireType) throws IOException;

    public abstract void writeInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeUInt32(int fieldNumber, int value) throws IOException;

    /**
     * Unlike the 32-bit writers, the 64-bit ones take the value before the field number.
     */
    public abstract void writeUInt64(long value, int fieldNumber) throws IOException;

    public abstract void writeFixed32(int fieldNumber, int value) throws IOException;

    public abstract void writeFixed64(long value, int fieldNumber) throws IOException;

    public abstract void writeBool(int fieldNumber, boolean value) throws IOException;

    public abstract void writeString(int fieldNumber, String value) throws IOException;

    public abstract void writeBytes(int fieldNumber, ByteSequence value) throws IOException;

    public abstract void writeMessage(int fieldNumber, Delivery value, FieldSchema schema) throws IOException;

    public abstract void writeInt32NoTag(int value) throws IOException;

    public abstract void writeUInt32NoTag(int value) throws IOException;

    public abstract void writeUInt64NoTag(long value) throws IOException;

    public abstract void writeFixed32NoTag(int value) throws IOException;

    public abstract void writeFixed64NoTag(long value) throws IOException;

    public abstract void writeStringNoTag(String value) throws IOException;

    public abstract void writeBytesNoTag(ByteSequence value) throws IOException;

    /**
     * writeByteArray takes the length first, and writeRawBytes takes offset, array, then length;
     * swapping the int arguments writes the wrong bytes.
     */
    public abstract void writeByteArray(int length, byte[] value) throws IOException;

    public abstract void writeMessageNoTag(Delivery value) throws IOException;

    public abstract void writeRawByte(byte value) throws IOException;

    public abstract void writeRawBytes(int offset, byte[] value, int length) throws IOException;
}
