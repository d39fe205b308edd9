/*
 * Each prefix is built fresh as a wrapped byte array; EMPTY serves keys that add no prefix.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Ciphertext output prefixes: none, the Tink prefix (0x01 then the 4-byte key id) or the legacy
 * one (0x00 then the key id).
 */
public final class OutputPrefixes {
    public static final ByteArrayWrapper EMPTY = ByteArrayWrapper.fromBytes(new byte[0]);

    public static ByteArrayWrapper tink(Integer id) {
        return prefix(1, id);
    }

    public static ByteArrayWrapper legacy(Integer id) {
        return prefix(0, id);
    }

    private static ByteArrayWrapper prefix(int type, Integer id) {
        // The 5-byte buffer holds the type byte, then the id as a big-endian int, which is the
        // ByteBuffer default; a null id throws when it is unboxed.
        return ByteArrayWrapper.fromBytes(ByteBuffer.allocate(5).put((byte) type).putInt(id).array());
    }
}
