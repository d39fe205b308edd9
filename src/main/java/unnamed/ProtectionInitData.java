/*
 * Holds the values as given: the arrays are stored, not copied, so later changes by whoever passed
 * them show through.
 */
package unnamed;

import java.util.UUID;

/** How a stream is protected: the DRM system, its PSSH box and the track keys. */
public final class ProtectionInitData {
    public final UUID systemId;
    public final byte[] data;
    public final KeyInfo[] trackEncryptionBoxes;

    public ProtectionInitData(UUID systemId, byte[] data, KeyInfo[] trackEncryptionBoxes) {
        this.systemId = systemId;
        this.data = data;
        this.trackEncryptionBoxes = trackEncryptionBoxes;
    }
}
