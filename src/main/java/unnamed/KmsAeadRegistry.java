/*
 * Builds four KmsAeadKey registration objects once, when the class loads, and maps output prefix
 * types to key variants for callers.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Static registration objects for the
 * {@code type.googleapis.com/google.crypto.tink.KmsAeadKey} key type.
 */
public abstract class KmsAeadRegistry {

  public static final j08 kmsAeadKeyManager;

  public static final h08 kmsAeadKeyTemplate;

  public static final pz7 kmsAeadKeysetManager;

  public static final nz7 kmsAeadKeysetTemplate;

  static {
    // The type URL is parsed once and shared by both template objects.
    e98 typeUrl = c18.a("type.googleapis.com/google.crypto.tink.KmsAeadKey");
    kmsAeadKeyManager = new j08(mx7.class, gs6.S);
    kmsAeadKeyTemplate = new h08(typeUrl, xr6.T);
    kmsAeadKeysetManager = new pz7(kx7.class, as6.V);
    kmsAeadKeysetTemplate = new nz7(typeUrl, fs6.V);
  }

  /** Maps an output prefix type to its variant. */
  public static lx7 toVariant(f58 outputPrefixType)
      throws GeneralSecurityException {
    // Only ordinals 1 and 3 map to a variant. Any other prefix type fails with its numeric value
    // in the message.
    int ordinal = outputPrefixType.ordinal();
    if (ordinal == 1) {
      return lx7.c;
    }
    if (ordinal == 3) {
      return lx7.d_2;
    }
    int number = outputPrefixType.a();
    // The builder is sized to the digit count of the number plus 34, the length of the fixed
    // message text.
    throw new GeneralSecurityException(
        ng0.i(
            number, "Unable to parse OutputPrefixType: ",
            new StringBuilder(String.valueOf(number).length() + 34)));
  }
}
