// Stand-in for Tink's AEAD configurations.
package unnamed;

public final class AeadConfigs {
    public static final AeadConfiguration AEAD_CONFIG = new AeadConfiguration();
}
