/*
 * One shared instance serves as the default, and the class holds no fields.
 */
package unnamed;

/** The parameters of a new private-key-type key; DEFAULT_FORMAT is the recommended set. */
public final class KeyFormatPrivate {
    public static final KeyFormatPrivate DEFAULT_FORMAT = new KeyFormatPrivate();
}
