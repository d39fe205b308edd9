/*
 * initialize has an empty body, so calling it any number of times is harmless.
 */
package unnamed;

public final class PublicRegistryInitializer {
    /** Registers the serialization of the Ed25519 public key; its proto form is not kept here, so there is none to register. */
    public static void initialize() {
    }
}
