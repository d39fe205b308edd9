/*
 * Wraps an encrypted message's bytes; getBytes returns the same array, not a copy.
 */
package unnamed;

/** An encrypted message's bytes. */
public final class EncryptedPayload {
    public final byte[] bytes;

    public EncryptedPayload(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
