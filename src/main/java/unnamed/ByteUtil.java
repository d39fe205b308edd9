/*
 * A static helper; the private constructor prevents instances.
 */
package unnamed;

/** Reads numbers out of byte arrays. */
public final class ByteUtil {
    private ByteUtil() {
    }

    /** The big-endian int of the four bytes at position. */
    public static int peekInt(int position, byte[] data) {
        // Masks each byte with 0xFF so negative bytes do not sign-extend. Bytes 01 02 03 04 give
        // 0x01020304. position + 3 must lie inside data.
        return (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
    }
}
