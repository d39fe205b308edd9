// Stand-in for the crypto library's registry (Tink's registration of its default key managers).
package unnamed;

public final class Registration {
    private static volatile boolean registered;

    public static void registerDefaults() {
        // Only sets the flag, whereas Tink's own registration also adds its default key managers
        // to the registry.
        registered = true;
    }
}
