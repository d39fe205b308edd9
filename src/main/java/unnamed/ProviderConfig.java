/*
 * Lets callers fetch a JCA engine by algorithm without knowing which engine class an
 * implementation builds.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;

/** Gets one kind of crypto engine for an algorithm, from the provider or the default when null. */
public interface ProviderConfig {
    Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException;
}
