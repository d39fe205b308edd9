/*
 * Plain holder for a track's encryption parameters, all fixed at construction, plus key and
 * signature strings that stay null until assigned.
 */
package unnamed;

/**
 * The encryption of a track (scheme, IV size, key id, pattern and default IV). Also a signed key of
 * the ad runtime: key and signature.
 */
public final class KeyInfo {
    public final boolean isEncrypted;
    public final String schemeType;
    public final int perSampleIvSize;
    public final byte[] keyId;
    /**
     * The encrypted and clear block counts describe the pattern, and both arrays are kept as
     * passed, without copying.
     */
    public final int defaultEncryptedBlocks;
    public final int defaultClearBlocks;
    public final byte[] defaultInitializationVector;
    /**
     * The constructor leaves key and signature null; callers assign them directly.
     */
    public String key;
    public String signature;

    public KeyInfo(boolean isEncrypted, String schemeType, int perSampleIvSize, byte[] keyId,
            int defaultEncryptedBlocks, int defaultClearBlocks, byte[] defaultInitializationVector) {
        this.isEncrypted = isEncrypted;
        this.schemeType = schemeType;
        this.perSampleIvSize = perSampleIvSize;
        this.keyId = keyId;
        this.defaultEncryptedBlocks = defaultEncryptedBlocks;
        this.defaultClearBlocks = defaultClearBlocks;
        this.defaultInitializationVector = defaultInitializationVector;
    }

    /** No verification key ships with the app, so no signature verifies. */
    public boolean verify() {
        return false;
    }
}
