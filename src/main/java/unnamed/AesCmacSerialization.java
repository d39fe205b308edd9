/*
 * Holds two serializer and parser pairs for AES-CMAC data, built once in the static initializer
 * and sharing one type URL, plus converters in both directions between the Variant and f58 prefix
 * enums. Both converters throw GeneralSecurityException for values they do not map, so callers
 * must handle that checked exception.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class AesCmacSerialization {

    public static final KeySerializer keySerializer;
    public static final KeyParser keyParser;
    public static final KeyDataSerializer keyDataSerializer;
    public static final KeyDataParser keyDataParser;

    static {
        // Created once and shared by both parsers so they match the same type URL.
        ByteSequence typeUrl =
                ByteCompare.fromTypeUrlBytes("type.googleapis.com/google.crypto.tink.AesCmacKey");

        keySerializer = new KeySerializer(AesCmacKeyProto.class, PublicKeyParamsFactory.AES_CMAC_SERIALIZER);
        keyParser = new KeyParser(typeUrl, ParserFunction.AES_CMAC_PARSER);
        keyDataSerializer = new KeyDataSerializer(AesCmacKeyDataProto.class, SerializerFunction.AES_CMAC_KEY_SERIALIZER);
        keyDataParser = new KeyDataParser(typeUrl, CipherFactory.AES_CMAC_KEY_PARSER);
    }

    public static f58 toOutputPrefixType(final Variant variant)
            throws GeneralSecurityException {

        // Reference comparison is enough for enum constants; a null variant matches nothing and
        // reaches the exception.
        if (Variant.TINK == variant) {
            return f58.TINK;
        }
        if (Variant.CRUNCHY == variant) {
            return f58.CRUNCHY;
        }
        if (Variant.RAW == variant) {
            return f58.RAW;
        }
        if (Variant.LEGACY == variant) {
            return f58.LEGACY;
        }

        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }

    public static Variant fromOutputPrefixType(final f58 outputPrefixType)
            throws GeneralSecurityException {

        // Dispatches on ordinal, so reordering f58's constants changes the mapping; ordinal 0 and
        // anything above 4 fall to the error, and a null argument throws NullPointerException.
        switch (outputPrefixType.ordinal()) {

            case 1: return Variant.TINK;
            case 2: return Variant.LEGACY;
            case 3: return Variant.RAW;
            case 4: return Variant.CRUNCHY;

            default:
                // The message shows the value from a(), not the ordinal; the builder is presized
                // to 34 characters for the prefix "Unable to parse OutputPrefixType: " plus the
                // digit count.
                int value = outputPrefixType.a();
                throw new GeneralSecurityException(
                        StringUtil.appendIntWithPrefix(value,
                                "Unable to parse OutputPrefixType: ",
                                new StringBuilder(String.valueOf(value).length() + 34)
                        )
                );
        }
    }
}
