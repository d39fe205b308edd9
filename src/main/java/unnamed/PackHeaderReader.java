/*
 * Copies the nine bytes after a pack start code, checks their fixed marker bits and reassembles
 * the clock value from the bits between them.
 */
package unnamed;

/** Reads the system clock reference of an MPEG program stream pack header. */
public final class PackHeaderReader {
    private PackHeaderReader() {
    }

    /**
     * The 33-bit SCR of the pack header at the reader's position (after its start code), or
     * -9223372036854775807 (unset) when fewer than 9 bytes remain or a marker bit is wrong. The
     * position is left unchanged.
     */
    public static long readScrValue(ByteArrayReader reader) {
        if (reader.bytesLeft() < 9) return -9223372036854775807L;
        byte[] b = new byte[9];
        System.arraycopy(reader.data, reader.position, b, 0, 9);
        // The top two bits of byte 0 must be 01, and bit 2 of bytes 0, 2 and 4, bit 0 of byte 5
        // and bits 0-1 of byte 8 must all be set.
        if ((b[0] & 0xC4) != 0x44 || (b[2] & 0x04) != 0x04 || (b[4] & 0x04) != 0x04
                || (b[5] & 0x01) != 0x01 || (b[8] & 0x03) != 0x03) {
            return -9223372036854775807L;
        }
        // The 33 bits are split by the markers. Bits 32-30 come from byte 0, bits 29-15 from bytes
        // 0-2 and bits 14-0 from bytes 2-4.
        return ((b[0] & 0x38L) >> 3) << 30 | (b[0] & 0x03L) << 28 | (b[1] & 0xFFL) << 20
                | ((b[2] & 0xF8L) >> 3) << 15 | (b[2] & 0x03L) << 13 | (b[3] & 0xFFL) << 5 | (b[4] & 0xF8L) >> 3;
    }
}
