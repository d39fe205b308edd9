/*
 * Pairs key bytes with their parameters. The array is kept by reference, not copied.
 */
package unnamed;

/** A stored AES-CMAC key: its bytes and its parameters. */
public final class AesCmacKeyProto {
    public final byte[] keyValue;
    public final AesCmacKeyDataProto parameters;

    public AesCmacKeyProto(byte[] keyValue, AesCmacKeyDataProto parameters) {
        this.keyValue = keyValue;
        this.parameters = parameters;
    }
}
