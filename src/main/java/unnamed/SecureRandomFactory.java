/*
 * Creates KeyPairGenerator instances for the requested algorithm.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.Provider;

/** Kind 21: KeyPairGenerator engines. */
public final class SecureRandomFactory implements ProviderConfig {
    public final byte kind;

    public SecureRandomFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException {
        // A null provider lets the JCA pick the first installed provider that supports the
        // algorithm; an unknown algorithm throws NoSuchAlgorithmException.
        return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
    }
}
