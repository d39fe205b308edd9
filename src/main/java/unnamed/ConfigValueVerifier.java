/*
 * One shared, stateless INSTANCE serves every use.
 */
package unnamed;

/** The checker of ConfigProtoMessage2's enum field, named in its schema. */
public final class ConfigValueVerifier {
    public static final ConfigValueVerifier INSTANCE = new ConfigValueVerifier();
}
