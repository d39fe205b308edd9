/*
 * Wraps a byte array as a value object. The constructor copies the input, equals and hashCode
 * compare contents, and toString prints the bytes as lowercase hex.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayWrapper {
    public final byte[] bytes;

    /**
     * Copies the first length bytes into a new array, so later changes to wrappedBytes do not
     * reach this object. A length larger than wrappedBytes.length throws.
     */
    public ByteArrayWrapper(int length, byte[] wrappedBytes) {
        bytes = new byte[length];

        System.arraycopy(wrappedBytes, 0, bytes, 0, length);
    }

    /**
     * Reports the problem and returns null when bytes is null. The length is the minimum of the
     * array's length with itself, so the whole array is copied.
     */
    public static ByteArrayWrapper fromBytes(byte[] bytes) {
        if (bytes == null) {
            ErrorLog.reportNull("data must be non-null");
            return null;
        }

        int bytesLength = bytes.length;

        byte[] value = bytes;

        int valueLen = value.length;

        int length = Math.min(bytesLength, valueLen);

        return new ByteArrayWrapper(length, bytes);
    }

    /**
     * Returns a fresh array, so callers cannot change the wrapped bytes.
     */
    public byte[] copyBytes() {
        byte[] copy = new byte[bytes.length];

        System.arraycopy(bytes, 0, copy, 0, copy.length);

        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ByteArrayWrapper)) {
            return false;
        }

        ByteArrayWrapper other = (ByteArrayWrapper) o;

        return Arrays.equals(other.bytes, bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        String alphabet = "0123456789abcdef";

        for (byte byte_ : bytes) {
            // Masking with 0xFF maps a negative byte into the range 0 to 255. For example, byte -1
            // becomes 255, which prints as "ff".
            int octet = byte_ & 0xFF;

             builder.append(alphabet.charAt(octet >> 4));
            builder.append(alphabet.charAt(octet & 0x0F));
        }

        String asHex = builder.toString();

        return "Bytes(" + asHex + ")";
    }
}
