/*
 * Kind 22 yields Signature engines, and every other kind, including 21, yields KeyFactory engines.
 * Each comes from the given provider, or from the default provider list when provider is null.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Provider;
import java.security.Signature;

/** Kind 21: KeyFactory engines. Kind 22: Signature engines. */
public final class RandomFactory implements ProviderConfig {
    public final byte kind;

    public RandomFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException {
        if (kind == 22) {
            return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
        }
        return provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);
    }
}
