/*
 * Holds the associated-data array as given, and the getter returns that same array, not a copy.
 */
package unnamed;

/** What a decryption is bound to: its associated data. */
public final class DecryptionParams {
    public final byte[] associatedData;

    public DecryptionParams(byte[] associatedData) {
        this.associatedData = associatedData;
    }

    public byte[] getAssociatedData() {
        return associatedData;
    }
}
