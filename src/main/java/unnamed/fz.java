/*
 * Bit reader: p points it at a packet's data from the packet's position, i reads bits most
 * significant first, and t skips bits and carries whole bytes into byteOffset.
 */
package unnamed;

/** Reads bits, most significant first, from a byte array. */
public final class fz {
    public byte[] data = new byte[0];
    public int byteOffset;
    public int bitOffset;

    /** Reads from the packet's data at its position. */
    public final void p(pd3 packet) {
        data = packet.data;
        byteOffset = packet.position;
        bitOffset = 0;
    }

    public final int i(int numBits) {
        int value = 0;
        for (int n = 0; n < numBits; n++) {
            // With data[0] = 0b10110000 at bit 0, i(3) gives 0b101 = 5 and leaves bitOffset at 3.
            // Reads have to stay within data, because the array access throws
            // ArrayIndexOutOfBoundsException past its end.
            value = value << 1 | (data[byteOffset] >> (7 - bitOffset)) & 1;
            t(1);
        }
        return value;
    }

    public final void t(int numBits) {
        bitOffset += numBits;
        // With bitOffset at 6, t(3) makes it 9, so byteOffset advances by 1 and bitOffset becomes
        // 1.
        byteOffset += bitOffset / 8;
        bitOffset %= 8;
    }
}
