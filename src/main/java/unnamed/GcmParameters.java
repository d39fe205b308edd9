/*
 * Holds an AES-GCM key size in bytes and an output-prefix variant.
 */
package unnamed;

/** AES-GCM parameters: the key size in bytes and the output prefix variant. */
public final class GcmParameters {
    public final int keySize;
    public final GcmVariant variant;

    public GcmParameters(int keySize, GcmVariant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }

    public boolean hasIdRequirement() {
        // Variants are compared by reference, so TINK and CRUNCHY need a key id and NO_PREFIX does
        // not.
        return variant != GcmVariant.NO_PREFIX;
    }
}
