/*
 * Stores AES-GCM-SIV parameters, key material, output prefix and optional key id exactly as given.
 */
package unnamed;

/** An AES-GCM-SIV key: its parameters, keyBytes, output prefix and key id (null without ID requirement). */
public final class GcmSivKey {
    public final GcmSivKeyParams parameters;
    public final SecretBytes keyBytes;
    public final ByteArrayWrapper outputPrefix;
    /**
     * An Integer rather than an int, so it can be null for keys whose parameters report no id
     * requirement.
     */
    public final Integer idRequirement;

    public GcmSivKey(GcmSivKeyParams parameters, SecretBytes keyBytes, ByteArrayWrapper outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
