/*
 * Reads big-endian integers and strings from a byte array, advancing position with every read. The
 * constructors or reset set data and limit, and reset also rewinds position to 0. Wider reads are
 * built from single-byte reads, so each one consumes exactly its width, and bytesLeft measures the
 * distance from position to limit.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Reads big-endian values from a byte array between a position and a limit. */
public final class ByteArrayReader {
    public byte[] data;
    public int position;
    public int limit;

    public ByteArrayReader() {
        // An empty array with a zero limit leaves nothing to read until reset supplies data.
        this.data = new byte[0];
    }

    public ByteArrayReader(int limit) {
        // A new zeroed array of exactly limit bytes, all of it counted as data.
        this.data = new byte[limit];
        this.limit = limit;
    }

    public ByteArrayReader(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public void reset(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public void setData(int limit, byte[] data) {
        reset(limit, data);
    }

    /** Resets to limit bytes, growing the array when it is too small. */
    public void reset(int limit) {
        // The existing array is kept when it is big enough, so resetting to a smaller limit reuses
        // it without clearing its old contents.
        reset(limit, data.length < limit ? new byte[limit] : data);
    }

    public void resetLimit(int limit) {
        reset(limit);
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void skipBytes(int n) {
        position += n;
    }

    public void readBytes(int offset, byte[] buffer, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public int peekUnsignedByte() {
        // Masking with 0xFF turns a signed byte into 0-255, so byte -1 reads as 255; unlike
        // readUnsignedByte, this leaves position where it is.
        return data[position] & 0xFF;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // The first byte read is the high byte: bytes 0x12 0x34 give 0x1234 = 4660.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readFlags() {
        return readUnsignedShort();
    }

    public int readSyncWord() {
        return readUnsignedShort();
    }

    public int readMarker() {
        return readUnsignedInt24();
    }

    public int readUnsignedInt24() {
        // Bytes 0x01 0x02 0x03 give 0x010203 = 66051.
        return (readUnsignedShort() << 8) | readUnsignedByte();
    }

    public int readInt() {
        // Four bytes combine into a signed int, so 0xFF 0xFF 0xFF 0xFE gives -2.
        return (readUnsignedShort() << 16) | readUnsignedShort();
    }

    public long readUnsignedInt() {
        // Masking the sign-extended int keeps the same four bytes as a value from 0 to 4294967295,
        // so 0xFFFFFFFE reads as 4294967294.
        return readInt() & 0xFFFFFFFFL;
    }

    public int readUnsignedIntToInt() {
        int value = readInt();
        // A set top bit would make the value negative, so it is rejected rather than returned as a
        // wrong count.
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }

    public long readLong() {
        // Both halves are unsigned before the shift, so the low word's sign cannot spill into the
        // high 32 bits.
        return (readUnsignedInt() << 32) | readUnsignedInt();
    }

    /** A size of four bytes with 7 bits each (ID3 syncsafe integer). */
    public int readSynchSafeInt() {
        // Each byte contributes 7 bits: 0x00 0x00 0x02 0x01 gives 2 << 7 | 1 = 257.
        return (readUnsignedByte() << 21) | (readUnsignedByte() << 14) | (readUnsignedByte() << 7) | readUnsignedByte();
    }

    public int readTagSize() {
        return readSynchSafeInt();
    }

    public String readString(int length, Charset charset) {
        // length bytes are decoded from position, and position then moves by length whatever
        // number of characters results.
        String s = new String(data, position, length, charset);
        position += length;
        return s;
    }

    /** Reads length bytes as UTF-8, dropping a trailing NUL. */
    public String readNullTerminatedString(int length) {
        // Only one trailing zero byte is dropped, and position still advances by the full length:
        // 'a' 'b' 0 gives "ab" and moves position by 3.
        int end = length > 0 && data[position + length - 1] == 0 ? length - 1 : length;
        String s = new String(data, position, end, StandardCharsets.UTF_8);
        position += length;
        return s;
    }

    /**
     * The single-letter methods below delegate one-for-one to the named reads above.
     */
    public int A() {
        return readUnsignedByte();
    }

    public int D() {
        return readUnsignedInt24();
    }

    public int E() {
        return readUnsignedIntToInt();
    }

    public int H() {
        return readUnsignedShort();
    }

    public int j() {
        return peekUnsignedByte();
    }

    public void k(int offset, byte[] buffer, int length) {
        readBytes(offset, buffer, length);
    }

    public int m() {
        return readInt();
    }

    public void O(int n) {
        skipBytes(n);
    }

    public String w(int length) {
        return readNullTerminatedString(length);
    }
}
