/*
 * Picks a JCA engine class by kind. Kind 20 yields a KeyPairGenerator, and every other kind,
 * including 0 and 1 of the two shared instances, yields a KeyAgreement. Each engine comes from the
 * given provider, or from the default lookup when provider is null. serialize always throws,
 * naming the value's class, and invoke ignores its listener.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.KeyPairGenerator;
import javax.crypto.KeyAgreement;

/**
 * Kind 20: KeyPairGenerator engines. Kind 21: KeyAgreement engines. Kind 29: an analytics event
 * that no listener here reacts to. INSTANCE builds public keys' primitives; AES_CMAC_SERIALIZER
 * stands in the AES-CMAC key serializer.
 */
public final class PublicKeyParamsFactory implements ProviderConfig, SerializerFunction, ComponentFactory, FieldInfo {
    public static final PublicKeyParamsFactory INSTANCE = new PublicKeyParamsFactory((byte) 0);
    public static final PublicKeyParamsFactory AES_CMAC_SERIALIZER = new PublicKeyParamsFactory((byte) 1);

    public final byte kind;

    public PublicKeyParamsFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException {
        if (kind == 20) {
            return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
        }
        return provider == null ? KeyAgreement.getInstance(algorithm) : KeyAgreement.getInstance(algorithm, provider);
    }

    @Override
    public Object serialize(Object value) throws GeneralSecurityException {
        // value must be non-null, because its class name goes into the message.
        throw new GeneralSecurityException("No serializer for " + value.getClass().getName());
    }

    @Override
    public void invoke(Object listener) {
    }
}
