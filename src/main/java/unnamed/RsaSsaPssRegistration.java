/*
 * Static holder that, on first use of the class, builds key-manager pairs for RSA-SSA-PSS private
 * and public keys. It also runs the keyset and public-key registry register calls and builds
 * private and public key templates bound to Tink's RSA-SSA-PSS key type URLs.
 */
package unnamed;

public abstract class RsaSsaPssRegistration {
    public static final byte version = 2;
    public static final KeyManagerPair privateKeyManager;
    public static final PrivateKeyTemplate privateKeyParams;
    public static final KeyManagerPair publicKeyManager;
    public static final KeyFormatPublic keyFormat;
    public static final PublicKeyTemplate publicKeyParams;

    static {
        privateKeyManager = new KeyManagerPair(PrivateKeyData.class, PrivateKeyProto.class, PrivateKeyFactory.INSTANCE);
        publicKeyManager = new KeyManagerPair(PublicKeyData.class, PublicKeyProto.class, PublicKeyFactory.INSTANCE);
        KeysetRegistry.register();
        privateKeyParams = new PrivateKeyTemplate(3, PrivateKeyProto.class, "type.googleapis.com/google.crypto.tink.RsaSsaPssPrivateKey");
        PublicKeyRegistry.register();
        publicKeyParams = new PublicKeyTemplate(4, PublicKeyProto.class, "type.googleapis.com/google.crypto.tink.RsaSsaPssPublicKey");
        keyFormat = KeyFormatPublic.DEFAULT;
    }
}
