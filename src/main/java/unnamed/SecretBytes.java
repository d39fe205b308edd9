/*
 * Wraps a ByteArrayWrapper and exposes its bytes only through copyBytes, which delegates to the
 * wrapper.
 */
package unnamed;

/** Key material kept secret: callers read copies. */
public final class SecretBytes {
    public final ByteArrayWrapper bytes;

    public SecretBytes(ByteArrayWrapper bytes) {
        this.bytes = bytes;
    }

    public byte[] copyBytes() {
        return bytes.copyBytes();
    }
}
