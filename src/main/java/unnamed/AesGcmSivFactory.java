/*
 * Builds an AesGcmAead from an AesGcmSivKey. It first tests the cipher from CipherFactory with
 * isTagValid. Only if that passes does it give the AEAD the key's secret bytes and its prefix
 * bytes. Otherwise it reports an illegal state through TaggedDispatcher.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class AesGcmSivFactory implements Aead {
    public static final TaggedValue KEY_TEMPLATE;

    static {
        KEY_TEMPLATE = new TaggedValue((byte) 7);
    }

    public static AesGcmAead createCipher(AesGcmSivKey key) throws GeneralSecurityException {
        byte[] emptyTag = AesGcmAead.expectedEmptyTag;
        if (AesGcmAead.isTagValid(CipherFactory.create())) {
            return new AesGcmAead(((SecretBytes) key.secret.value).copyBytes(), key.prefix.toBytes());
        } else {
            TaggedDispatcher.throwIllegalState("Cipher does not implement AES GCM SIV.");
            return null;
        }
    }
}
