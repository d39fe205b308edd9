/*
 * Reads bit fields from a byte array set by reset, which also stores the limit and rewinds the bit
 * position to 0.
 */
package unnamed;

/** Reads bits, most significant first, from a byte array up to a limit. */
public final class BitArrayReader {
    public byte[] data = new byte[0];
    public int limit;
    public int bitPosition;

    public final void reset(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.bitPosition = 0;
    }

    public final void skipBits(int count) {
        bitPosition += count;
    }

    public final int readBits(int count) {
        int value = 0;
        for (int n = 0; n < count; n++, bitPosition++) {
            // Each step takes bit 7 - (pos & 7) of byte pos >> 3, most significant first: with
            // data {0xA0}, readBits(3) returns 0b101 = 5.
            value = value << 1 | (data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
        }
        return value;
    }
}
