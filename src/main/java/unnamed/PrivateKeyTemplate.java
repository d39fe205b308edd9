/*
 * Passes all three values unchanged to PublicKeyTemplate and adds nothing of its own.
 */
package unnamed;

/** The key manager of a private key type. */
public final class PrivateKeyTemplate extends PublicKeyTemplate {
    public PrivateKeyTemplate(int keyMaterialType, Class primitiveClass, String typeUrl) {
        super(keyMaterialType, primitiveClass, typeUrl);
    }
}
