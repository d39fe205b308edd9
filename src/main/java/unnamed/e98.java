/*
 * Byte string compared by its contents.
 */
package unnamed;

import java.util.Arrays;

/** An immutable byte string. */
public final class e98 {
    private final byte[] a;

    public e98(byte[] data) {
        // Copied in, so later changes to the caller's array don't alter this string.
        this.a = data.clone();
    }

    public byte[] a() {
        // Copied out, so a caller cannot change the stored bytes.
        return a.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof e98 && Arrays.equals(a, ((e98) o).a);
    }

    @Override
    public int hashCode() {
        // Content hash that matches equals.
        return Arrays.hashCode(a);
    }
}
