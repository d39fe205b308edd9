/*
 * Wraps a byte array without copying it and decodes it as UTF-8 on every utf8 call.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/** Immutable bytes. */
public class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);
    /**
     * Refers to the same instance as EMPTY, so the two are equal by reference.
     */
    public static final ByteString w = EMPTY;

    public final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public final String utf8() {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
