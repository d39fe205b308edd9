/*
 * Turns a long hash into four bytes.
 */
package unnamed;

import java.nio.ByteBuffer;

/** Kind 8: a hash as its low 4 bytes, big-endian. */
public final class HashEncoder {
    public final byte kind;

    public HashEncoder(byte kind) {
        this.kind = kind;
    }

    public byte[] encode(long hash) {
        // The int cast keeps the low 32 bits, and ByteBuffer writes big-endian by default, so
        // 0x1000000FF gives 00 00 00 FF.
        return ByteBuffer.allocate(4).putInt((int) hash).array();
    }
}
