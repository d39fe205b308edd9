/*
 * Exposes one shared, stateless instance through INSTANCE; the class has no fields.
 */
package unnamed;

/** The checker of ConfigMessage2's enum fields, named in its schema. */
public final class EmptyByteString {
    public static final EmptyByteString INSTANCE = new EmptyByteString();
}
