/*
 * Holds a key manager's type URL, the primitive class it produces and its key material type code,
 * all fixed once constructed.
 */
package unnamed;

/** A key manager known by type URL: the primitive it makes and its key material type (2 symmetric, 3 private, 4 public). */
public class PublicKeyTemplate {

    public final int keyMaterialType;
    public final Class primitiveClass;
    public final String typeUrl;

    public PublicKeyTemplate(int keyMaterialType, Class primitiveClass, String typeUrl) {
        this.keyMaterialType = keyMaterialType;
        this.primitiveClass = primitiveClass;
        this.typeUrl = typeUrl;
    }
}
