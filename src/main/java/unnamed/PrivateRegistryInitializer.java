/*
 * Has one static entry point; calling it changes nothing.
 */
package unnamed;

public final class PrivateRegistryInitializer {
    /** Registers the serialization of the Ed25519 private key; its proto form is not kept here, so there is none to register. */
    public static void initialize() {
    }
}
