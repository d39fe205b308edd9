/*
 * DEFAULT and DEFAULT_FORMAT name the same instance, so they are equal by reference.
 */
package unnamed;

/** The parameters of a new public-key-type key; DEFAULT is the recommended set. */
public final class KeyFormatPublic {
    public static final KeyFormatPublic DEFAULT = new KeyFormatPublic();
    public static final KeyFormatPublic DEFAULT_FORMAT = DEFAULT;
}
