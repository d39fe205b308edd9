/*
 * Provides two key manager pairs for the AES-CMAC key proto and a key template that is built only
 * after default registration. Static initializers run in text order, so both pairs exist before
 * registerDefaults is called.
 */
package unnamed;

public abstract class CmacKeyTemplates {
  public static final PublicKeyTemplate cmacKeyTemplate;

  public static final KeyManagerPair rawPrimitiveRegistration =
      new KeyManagerPair(
          AesCmacKeyProto.class,
          CmacKeyFormatProto.class,
          PrimitiveFactory.INSTANCE
      );
  public static final KeyManagerPair cmacPrimitiveRegistration =
      new KeyManagerPair(
          AesCmacKeyProto.class,
          Disposable.class,
          CipherFactory.INSTANCE
      );

  static {
      // Runs before cmacKeyTemplate is assigned, so the defaults are registered by the time the
      // template exists.
      Registration.registerDefaults();

      cmacKeyTemplate =
          new PublicKeyTemplate(
              2,
              Disposable.class,
              "type.googleapis.com/google.crypto.tink.AesCmacKey"
          );
  }
}
