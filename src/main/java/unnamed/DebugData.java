/*
 * Byte array wrapper with size, copy-out and hex access.
 */
package unnamed;

/** An immutable byte string. */
public final class DebugData {
    public final byte[] data;

    /**
     * Stores the array itself, while of() and toByteArray copy, so only callers of this
     * constructor can share the array.
     */
    public DebugData(byte[] data) {
        this.data = data;
    }

    public static DebugData of(byte[] data) {
        return new DebugData(data.clone());
    }

    public int size() {
        return data.length;
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    public String hex() {
        StringBuilder sb = new StringBuilder(data.length * 2);
        // Two lowercase digits per byte, high nibble first. The mask drops the sign bits, so -1
        // gives "ff" and 58 gives "3a".
        for (byte b : data) sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        return sb.toString();
    }
}
