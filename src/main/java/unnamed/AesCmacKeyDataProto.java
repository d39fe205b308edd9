/*
 * The constructor only copies its arguments into final fields, so any key or tag size is kept as
 * given without checks.
 */
package unnamed;

/** The stored parameters of an AES-CMAC key: key size, tag size and output prefix. */
public final class AesCmacKeyDataProto {
    public final int keySize;
    public final int tagSize;
    public final f58 outputPrefixType;

    public AesCmacKeyDataProto(int keySize, int tagSize, f58 outputPrefixType) {
        this.keySize = keySize;
        this.tagSize = tagSize;
        this.outputPrefixType = outputPrefixType;
    }
}
