/*
 * Holds the secret and ciphertext prefix as final fields. They are set once and never validated.
 */
package unnamed;

/** An AES-GCM-SIV key: its secret bytes (in secret.value) and the prefix of its ciphertexts. */
public final class AesGcmSivKey {
    public final TaggedValue secret;
    public final ByteSequence prefix;

    public AesGcmSivKey(TaggedValue secret, ByteSequence prefix) {
        this.secret = secret;
        this.prefix = prefix;
    }
}
