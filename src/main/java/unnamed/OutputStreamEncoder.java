/*
 * Serializes protobuf wire-format values into a fixed byte buffer and writes that buffer to an
 * OutputStream when it would overflow. position counts the buffered bytes, and flushBuffer sends
 * them and resets position to 0. The tagged and NoTag writers reserve their worst-case size with
 * requireSpace, flushing if needed. They then call raw helpers such as writeTagRaw,
 * writeVarint32/64 and writeFixed32/64Raw, which never check bounds, so those helpers must only
 * follow a reservation. Byte runs too large for the buffer go straight to the stream, and strings
 * are UTF-8 encoded in place behind a length prefix.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class OutputStreamEncoder extends ProtoOutput {
    public final OutputStream out;
    public final byte[] buffer;
    /**
     * limit equals the buffer length and never changes; position stays between 0 and limit.
     */
    public final int limit;
    public int position;

    public OutputStreamEncoder(OutputStream out, int bufferSize) {
        if (bufferSize < 0) {
            TaggedDispatcher.throwIllegalArgument("bufferSize must be >= 0");
            throw null;
        }
        // The buffer holds at least 20 bytes, the largest single reservation made below, so any
        // reservation fits after a flush.
        bufferSize = Math.max(bufferSize, 20);
        this.buffer = new byte[bufferSize];
        this.limit = bufferSize;
        if (out == null) {
            ErrorLog.reportNull("out");
            throw null;
        }
        this.out = out;
    }

    @Override
    public final void writeUInt64NoTag(long value) throws IOException {
        // A varint64 takes at most ten bytes (64 bits in 7-bit groups).
        requireSpace(10);
        writeVarint64(value);
    }

    /**
     * Writes little-endian, so 0x12345678 becomes 78 56 34 12. There is no bounds check, so the
     * caller must reserve four bytes first.
     */
    public final void writeFixed32Raw(int value) {
        int pos = position;
        position = pos + 1;
        buffer[pos] = (byte) (value & 0xFF);
        pos = position;
        position = pos + 1;
        buffer[pos] = (byte) (value >> 8 & 0xFF);
        pos = position;
        position = pos + 1;
        buffer[pos] = (byte) (value >> 16 & 0xFF);
        pos = position;
        position = pos + 1;
        buffer[pos] = (byte) (value >> 24 & 0xFF);
    }

    public final void writeFixed64Raw(long value) {
        int pos = position;
        position = pos + 1;
        buffer[pos] = (byte) (value & 0xFF);
        pos = position;
        position = pos + 1;
        buffer[pos] = (byte) (value >> 8 & 0xFF);
        pos = position;
        position = pos + 1;
        buffer[pos] = (byte) (value >> 16 & 0xFF);
        pos = position;
        position = pos + 1;
        buffer[pos] = (byte) (value >> 24 & 0xFF);
        pos = position;
        position = pos + 1;
        buffer[pos] = (byte) (value >> 32 & 0xFF);
        pos = position;
        position = pos + 1;
        buffer[pos] = (byte) (value >> 40 & 0xFF);
        pos = position;
        position = pos + 1;
        buffer[pos] = (byte) (value >> 48 & 0xFF);
        pos = position;
        position = pos + 1;
        buffer[pos] = (byte) (value >> 56 & 0xFF);
    }

    public final void writeTagRaw(int fieldNumber, int wireType) {
        // For example, field 1 with wire type 0 gives the single byte 0x08.
        writeVarint32(fieldNumber << 3 | wireType);
    }

    /**
     * Emits 7 bits per byte, lowest group first, with the high bit set on every byte but the last,
     * so 300 becomes 0xAC 0x02. The unsigned shift makes a negative int end after five bytes. Both
     * loops write the same bytes; the first stores through UnsafeBytes when unsafeAvailable is
     * set.
     */
    public final void writeVarint32(int value) {
        if (unsafeAvailable) {
            while (true) {
                if ((value & -128) == 0) {
                    int pos = position;
                    position = pos + 1;
                    UnsafeBytes.putByte(buffer, pos, (byte) value);
                    return;
                } else {
                    int pos = position;
                    position = pos + 1;
                    UnsafeBytes.putByte(buffer, pos, (byte) ((value & 127) | 128));
                    value >>>= 7;
                }
            }
        } else {
            while (true) {
                if ((value & -128) == 0) {
                    int pos = position;
                    position = pos + 1;
                    buffer[pos] = (byte) value;
                    return;
                } else {
                    int pos = position;
                    position = pos + 1;
                    buffer[pos] = (byte) ((value & 127) | 128);
                    value >>>= 7;
                }
            }
        }
    }

    /**
     * Uses the same scheme for 64 bits; each group is taken after narrowing to int, and a negative
     * long takes ten bytes.
     */
    public final void writeVarint64(long value) {
        if (unsafeAvailable) {
            while (true) {
                if ((value & -128) == 0) {
                    int pos = position;
                    position = pos + 1;
                    UnsafeBytes.putByte(buffer, pos, (byte) value);
                    return;
                } else {
                    int pos = position;
                    position = pos + 1;
                    UnsafeBytes.putByte(buffer, pos, (byte) ((((int) value) & 127) | 128));
                    value >>>= 7;
                }
            }
        } else {
            while (true) {
                if ((value & -128) == 0) {
                    int pos = position;
                    position = pos + 1;
                    buffer[pos] = (byte) value;
                    return;
                } else {
                    int pos = position;
                    position = pos + 1;
                    buffer[pos] = (byte) ((((int) value) & 127) | 128);
                    value >>>= 7;
                }
            }
        }
    }

    public final void flushBuffer() throws IOException {
        int length = position;
        out.write(buffer, 0, length);
        position = 0;
    }

    /**
     * Flushes everything buffered when fewer than size bytes remain; the constructor's 20-byte
     * minimum covers every size passed here.
     */
    public final void requireSpace(int size) throws IOException {
        if (limit - position < size) flushBuffer();
    }

    /**
     * A run that fits is copied whole. Otherwise the free tail is filled and flushed, and the
     * remainder is buffered if it fits the whole buffer or else written straight to the stream.
     * For example, with limit 20, position 15 and 30 bytes: 5 bytes fill the buffer, 20 are
     * flushed, and the other 25 go directly to out, leaving position 0.
     */
    public final void writeRawBytesInternal(byte[] value, int offset, int length) throws IOException {
        int lastWriteSize = position;
        int i = limit;
        int j = i - lastWriteSize;
        // This local shadows the field; the field itself is updated separately below.
        int position = this.position;

        if (j >= length) {
            // Fits in the remaining buffer space.
            System.arraycopy(value, offset, buffer, position, length);
            this.position += length;
            return;
        }

        // Write extends past current buffer.  Fill the rest of this buffer and
        // flush.
        System.arraycopy(value, offset, buffer, position, j);
        offset += j;
        length -= j;
        this.position = i;
        flushBuffer();

        // Now deal with the rest.
        // Since we have an output stream, this is our buffer
        // and buffer offset == 0
        if (length <= i) {
            // Space is available in the buffer, so write the rest to the buffer.
            System.arraycopy(value, offset, buffer, 0, length);
            this.position = length;
        } else {
            // Request large write from the OutputStream:
            // Write extends past the end of the buffer.  Rather than
            // copy the data into the array, we now write directly to the OutputStream
            out.write(value, offset, length);
        }
    }

    @Override
    public final void writeRawByte(byte value) throws IOException {
        if (position == limit) {
            flushBuffer();
        }
        buffer[position++] = value;
    }

    @Override
    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        requireSpace(11);
        writeTagRaw(fieldNumber, 0);
        int pos = position;
        position = pos + 1;
        buffer[pos] = (byte) (value ? 1 : 0);
    }

    @Override
    public final void writeByteArray(int length, byte[] value) throws IOException {
        // The output is length-prefixed: the varint length, then exactly length bytes from index
        // 0.
        writeUInt32NoTag(length);
        writeRawBytesInternal(value, 0, length);
    }

    @Override
    public final void writeBytes(int fieldNumber, ByteSequence value) throws IOException {
        writeTag(fieldNumber, 2);
        writeBytesNoTag(value);
    }

    @Override
    public final void writeBytesNoTag(ByteSequence value) throws IOException {
        writeUInt32NoTag(value.size());
        byte[] bytes = value.bytes;
        // writeRawBytes takes its arguments as offset, bytes, length, in that order.
        writeRawBytes(value.offset(), bytes, value.size());
    }

    @Override
    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        requireSpace(14);
        writeTagRaw(fieldNumber, 5);
        writeFixed32Raw(value);
    }

    @Override
    public final void writeFixed32NoTag(int value) throws IOException {
        requireSpace(4);
        writeFixed32Raw(value);
    }

    @Override
    public final void writeFixed64(long value, int fieldNumber) throws IOException {
        requireSpace(18);
        writeTagRaw(fieldNumber, 1);
        writeFixed64Raw(value);
    }

    @Override
    public final void writeFixed64NoTag(long value) throws IOException {
        requireSpace(8);
        writeFixed64Raw(value);
    }

    @Override
    public final void writeInt32(int fieldNumber, int value) throws IOException {
        requireSpace(20);
        writeTagRaw(fieldNumber, 0);
        // Negative int32 values are sign-extended and written as ten-byte varints, so -1 becomes
        // nine 0xFF bytes and then 0x01; the 20-byte reservation covers the tag plus those ten
        // bytes.
        if (value >= 0) {
            writeVarint32(value);
        } else {
            writeVarint64(value);
        }
    }

    @Override
    public final void writeInt32NoTag(int value) throws IOException {
        if (value >= 0) {
            writeUInt32NoTag(value);
        } else {
            writeUInt64NoTag(value);
        }
    }

    @Override
    public final void writeRawBytes(int offset, byte[] value, int length) throws IOException {
        writeRawBytesInternal(value, offset, length);
    }

    @Override
    public final void writeMessage(int fieldNumber, Delivery value, FieldSchema schema) throws IOException {
        writeTag(fieldNumber, 2);
        writeUInt32NoTag(value.getSerializedSize(schema));
        // The size prefix comes from the schema, and the body is written through the writer field.
        schema.writeTo(value, writer);
    }

    @Override
    public final void writeMessageNoTag(Delivery value) throws IOException {
        writeUInt32NoTag(((GeneratedProto) value).computeSerializedSize(null));
        value.writeTo(this);
    }

    @Override
    public final void writeString(int i, String str) throws IOException {
        writeTag(i, 2);
        writeStringNoTag(str);
    }

    @Override
    public final void writeStringNoTag(String str) throws IOException {
        int length;
        try {
            // Each UTF-16 unit encodes to at most three UTF-8 bytes, so this is an upper bound on
            // the encoded size.
            length = str.length() * 3;
            int computeUInt32SizeNoTag = ProtoOutput.computeUInt32SizeNoTag(length);
            int i = computeUInt32SizeNoTag + length;
            int i2 = this.limit;
            // When the prefix plus that bound exceed the whole buffer, the string is encoded into
            // a temporary array and written as a byte run, using the actual encoded length k as
            // its prefix.
            if (i > i2) {
                byte[] bArr = new byte[length];
                int k = Utf8Codec.processor.encode(0, length, str, bArr);
                writeUInt32NoTag(k);
                writeRawBytesInternal(bArr, 0, k);
                return;
            }
            if (i > i2 - position) {
                flushBuffer();
            }
            int serializedSize = ProtoOutput.computeUInt32SizeNoTag(str.length());
            int i3 = position;
            byte[] bArr2 = buffer;
            try {
                // If the prefix for the character count is as wide as the prefix for the upper
                // bound, the real byte count lies between them and needs the same width. The
                // encoder then skips that many bytes, encodes in place and goes back to write the
                // length. For "abc", both prefixes are one byte, encoding ends at i3 + 4, and the
                // byte at i3 becomes 3. With 50 characters (150 needs two bytes, 50 needs one),
                // the exact length is computed first instead.
                if (serializedSize == computeUInt32SizeNoTag) {
                    int i4 = i3 + serializedSize;
                    position = i4;
                    int k2 = Utf8Codec.processor.encode(i4, i2 - i4, str, bArr2);
                    position = i3;
                    writeVarint32(k2 - i3 - serializedSize);
                    position = k2;
                } else {
                    int a2 = Utf8Codec.encodedLength(str);
                    writeVarint32(a2);
                    position = Utf8Codec.processor.encode(position, a2, str, bArr2);
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                throw new OutputSpaceException(e);
            } catch (InvalidUtf16Exception e2) {
                // Rolling position back discards the partial bytes before the outer catch hands
                // the string to writeStringFallback.
                position = i3;
                throw e2;
            }
        } catch (InvalidUtf16Exception e3) {
            writeStringFallback(str, e3);
        }
    }

    @Override
    public final void writeTag(int fieldNumber, int wireType) throws IOException {
        // Unlike writeTagRaw, this reserves its own space.
        writeUInt32NoTag((fieldNumber << 3) | wireType);
    }

    @Override
    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        requireSpace(20);
        writeTagRaw(fieldNumber, 0);
        writeVarint32(value);
    }

    @Override
    public final void writeUInt32NoTag(int value) throws IOException {
        requireSpace(5);
        writeVarint32(value);
    }

    @Override
    public final void writeUInt64(long value, int fieldNumber) throws IOException {
        requireSpace(20);
        writeTagRaw(fieldNumber, 0);
        writeVarint64(value);
    }
}
