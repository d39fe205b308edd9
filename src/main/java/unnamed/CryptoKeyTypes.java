/*
 * Builds, in a static initializer, the key-manager pairs, key templates and default key formats
 * for a private/public key pair. The templates name Tink's Ed25519 private and public key type
 * URLs. The fields are ready once the class is initialized.
 */
package unnamed;

public abstract class CryptoKeyTypes {
    public static final KeyManagerPair PRIVATE_KEY_MANAGER_PAIR;
    public static final KeyManagerPair PUBLIC_KEY_MANAGER_PAIR;
    public static final PrivateKeyTemplate PRIVATE_KEY_TEMPLATE;
    public static final PublicKeyTemplate PUBLIC_KEY_TEMPLATE;
    public static final KeyFormatPrivate PRIVATE_KEY_FORMAT;
    public static final KeyFormatPublic PUBLIC_KEY_FORMAT;

    static {
        Class<PrivateKeyManagerImpl> privateManagerClass = PrivateKeyManagerImpl.class;
        Class<PrivateKeyProto> privateProtoClass = PrivateKeyProto.class;
        CipherFactory cipherFactory = CipherFactory.INSTANCE;
        PRIVATE_KEY_MANAGER_PAIR = new KeyManagerPair(privateManagerClass, privateProtoClass, cipherFactory);

        Class<PublicKeyManagerImpl> publicManagerClass = PublicKeyManagerImpl.class;
        Class<PublicKeyProto> publicProtoClass = PublicKeyProto.class;
        PublicKeyParamsFactory publicParamsFactory = PublicKeyParamsFactory.INSTANCE;
        PUBLIC_KEY_MANAGER_PAIR = new KeyManagerPair(publicManagerClass, publicProtoClass, publicParamsFactory);

        // Each registry initializer runs after both manager pairs exist and before its own
        // template is built; keep this order when adding fields.
        PrivateRegistryInitializer.initialize();

        PRIVATE_KEY_TEMPLATE = new PrivateKeyTemplate(3, PrivateKeyProto.class,
                "type.googleapis.com/google.crypto.tink.Ed25519PrivateKey");
        PublicRegistryInitializer.initialize();

        PUBLIC_KEY_TEMPLATE = new PublicKeyTemplate(4, PublicKeyProto.class,
                "type.googleapis.com/google.crypto.tink.Ed25519PublicKey");

        PRIVATE_KEY_FORMAT = KeyFormatPrivate.DEFAULT_FORMAT;
        PUBLIC_KEY_FORMAT = KeyFormatPublic.DEFAULT_FORMAT;
    }
}
