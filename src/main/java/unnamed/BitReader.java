/*
 * Reads bit fields from a fixed byte array; setPosition sets the bit position, and skipBits and
 * readBits advance it.
 */
package unnamed;

/** Reads big-endian bit fields from the first byteLimit bytes of data. */
public final class BitReader {
    public final byte[] data;
    public final int byteLimit;
    private int bitPosition;

    public BitReader(int byteLimit, byte[] data) {
        this.byteLimit = byteLimit;
        this.data = data;
    }

    public void setPosition(int bitPosition) {
        this.bitPosition = bitPosition;
    }

    public void skipBits(int count) {
        bitPosition += count;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, bitPosition++) {
            // Bits come most significant first from byte pos >> 3: from bit position 4 in {0x0F},
            // readBits(4) returns 15. A count above 32 shifts the earlier bits out of the int.
            value = (value << 1) | ((data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1);
        }
        return value;
    }
}
