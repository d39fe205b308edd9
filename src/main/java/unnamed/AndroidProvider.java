/*
 * Looks up an engine for the algorithm through ProviderConfig, trying two platform OpenSSL
 * providers by name. A provider that is not installed is skipped. Any exception from a named
 * provider is swallowed so that the next one is tried. Only the last lookup, made with a null
 * provider, can throw to the caller, and an earlier failure's cause is lost.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;

/** Kind 9: on Android the OpenSSL providers are tried first, then the default one. */
public final class AndroidProvider implements EngineStrategy {
    public final ProviderConfig config;
    public final byte kind;

    public AndroidProvider(ProviderConfig config, byte kind) {
        this.config = config;
        this.kind = kind;
    }

    @Override
    public Object getInstance(String algorithm) throws GeneralSecurityException {
        for (String name : new String[] {"GmsCore_OpenSSL", "AndroidOpenSSL"}) {
            Provider provider = Security.getProvider(name);
            if (provider != null) {
                try {
                    return config.getInstance(algorithm, provider);
                } catch (Exception e) {
                    // Not served there; the next provider is tried.
                }
            }
        }
        return config.getInstance(algorithm, null);
    }
}
