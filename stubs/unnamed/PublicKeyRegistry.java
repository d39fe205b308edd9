// Stand-in for Tink's registration of the RSA-SSA-PSS public key manager; the ad SDK's keys are never used here.
package unnamed;

public final class PublicKeyRegistry {
    public static void register() {
    }
}
