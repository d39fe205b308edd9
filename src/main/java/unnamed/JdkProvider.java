/*
 * Engine strategy that forwards each algorithm lookup to its config with a null second argument;
 * exceptions from the config reach the caller unchanged.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Kind 5: the JDK's default provider order. */
public final class JdkProvider implements EngineStrategy {
    public final ProviderConfig config;
    public final byte kind;

    public JdkProvider(ProviderConfig config, byte kind) {
        this.config = config;
        this.kind = kind;
    }

    @Override
    public Object getInstance(String algorithm) throws GeneralSecurityException {
        return config.getInstance(algorithm, null);
    }
}
