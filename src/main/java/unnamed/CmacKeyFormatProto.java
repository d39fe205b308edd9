/*
 * Holds a key size and AES-CMAC parameters as final fields set once in the constructor.
 */
package unnamed;

/** The format a new AES-CMAC key is generated in: key size and parameters. */
public final class CmacKeyFormatProto {
    public final int keySize;
    public final AesCmacKeyDataProto parameters;

    public CmacKeyFormatProto(int keySize, AesCmacKeyDataProto parameters) {
        this.keySize = keySize;
        this.parameters = parameters;
    }
}
