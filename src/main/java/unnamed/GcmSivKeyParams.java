/*
 * Holds an AES-GCM-SIV key size in bytes and an output-prefix variant.
 */
package unnamed;

/** AES-GCM-SIV parameters: the key size in bytes and the output prefix variant. */
public final class GcmSivKeyParams {
    public final int keySizeBytes;
    public final GcmSivVariant variant;

    public GcmSivKeyParams(int keySizeBytes, GcmSivVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    public boolean hasIdRequirement() {
        // A reference comparison, so only the shared NO_PREFIX instance means no id is needed.
        return variant != GcmSivVariant.NO_PREFIX;
    }
}
