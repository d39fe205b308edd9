/*
 * Gets an engine instance for an algorithm from the first of three named security providers that
 * is installed and can supply it, passing each provider through config. Providers are tried in the
 * listed order. Missing ones are skipped, and a provider whose lookup throws gives way to the
 * next.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;

/** In FIPS mode only the validated providers may serve an engine. */
public final class FipsProvider implements EngineStrategy {
    public final ProviderConfig config;

    public FipsProvider(ProviderConfig config) {
        this.config = config;
    }

    @Override
    public Object getInstance(String algorithm) throws GeneralSecurityException {
        Exception cause = null;
        for (String name : new String[] {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"}) {
            Provider provider = Security.getProvider(name);
            if (provider != null) {
                try {
                    return config.getInstance(algorithm, provider);
                } catch (Exception e) {
                    // Only the first failure becomes the cause, so if every provider fails, the
                    // thrown exception points at the earliest one tried.
                    if (cause == null) {
                        cause = e;
                    }
                }
            }
        }
        // Also reached when none of the three is installed, in which case cause is null.
        throw new GeneralSecurityException("No good Provider found.", cause);
    }
}
