/*
 * Converts a key object into its stored form and may fail with GeneralSecurityException; the
 * AES-CMAC constant casts its input to Variant, so any other input throws ClassCastException.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Turns a key object into its stored form. */
public interface SerializerFunction {
    /** AES-CMAC parameters (a Variant, with the default 32-byte key and 16-byte tag) to their stored form. */
    SerializerFunction AES_CMAC_KEY_SERIALIZER =
            variant -> new AesCmacKeyDataProto(32, 16, AesCmacSerialization.toOutputPrefixType((Variant) variant));

    Object serialize(Object value) throws GeneralSecurityException;
}
