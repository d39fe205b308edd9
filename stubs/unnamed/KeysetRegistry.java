// Stand-in for Tink's registration of the RSA-SSA-PSS private key manager; the ad SDK's keys are never used here.
package unnamed;

public final class KeysetRegistry {
    /**
     * Registers nothing, unlike Tink, which adds the key manager to its registry.
     */
    public static void register() {
    }
}
