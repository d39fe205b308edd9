/*
 * Byte helpers: one encodes a type URL as ASCII bytes, the other tests whether a byte array starts
 * with another.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class ByteCompare {
    /** The bytes of a key type URL, which is printable ASCII. */
    public static ByteSequence fromTypeUrlBytes(String typeUrl) {
        // US_ASCII encoding replaces any character outside ASCII with '?'.
        return ByteSequence.copyFrom(typeUrl.getBytes(StandardCharsets.US_ASCII));
    }

    public static boolean startsWith(byte[] prefix, byte[] data) {
        // A data array shorter than the prefix cannot match, and an empty prefix always matches.
        if (data.length < prefix.length) return false;
        for (int i = 0; i < prefix.length; i++) {
            if (data[i] != prefix[i]) return false;
        }
        return true;
    }
}
