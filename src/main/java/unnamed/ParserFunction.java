/*
 * Turns a stored key object into its parsed form. AES_CMAC_PARSER casts its input to
 * AesCmacKeyDataProto, so any other type throws ClassCastException.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Reads a key object from its stored form. */
public interface ParserFunction {
    /** The Variant of stored AES-CMAC parameters. */
    ParserFunction AES_CMAC_PARSER =
            stored -> AesCmacSerialization.fromOutputPrefixType(((AesCmacKeyDataProto) stored).outputPrefixType);

    Object parse(Object stored) throws GeneralSecurityException;
}
