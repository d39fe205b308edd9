// Stand-in for Tink's engine factories and key parsers (kind 20 ciphers, 21 MACs), also a chain sentinel (28) and a player event (29).
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class CipherFactory implements ProviderConfig, ComponentFactory, Component {
    public static final CipherFactory INSTANCE = new CipherFactory((byte) 0);
    /** AES-CMAC keys are not parsed here. */
    public static final ParserFunction AES_CMAC_KEY_PARSER = stored -> {
        throw new GeneralSecurityException("AES-CMAC key parsing is not available");
    };
    public final byte kind;

    public CipherFactory(byte kind) {
        this.kind = kind;
    }

    /** An AES-GCM-SIV cipher, or null when the platform has none. */
    public static Cipher create() {
        try {
            return Cipher.getInstance("AES/GCM-SIV/NoPadding");
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    @Override
    public Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException {
        if (kind == 21) return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
        return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
    }

    /** Kind 29, the DRM-session-released event: no listener of the app reacts to it. */
    @Override
    public void invoke(Object listener) {
    }
}
