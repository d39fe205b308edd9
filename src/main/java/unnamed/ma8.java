/*
 * Copies the given bytes on construction, so callers cannot change its contents.
 */
package unnamed;

/** An immutable run of bytes. */
public final class ma8 {
    private final byte[] bytes;

    public ma8(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }
}
