package unnamed;

import java.security.GeneralSecurityException;

/**
 * Verifies a signature with each matching key of a keyset until one succeeds.
 */
public final class KeysetSignatureVerifier implements PublicKeyProto {

    public final KeysetManager keyset;

    /**
     * Creates a new signature verifier backed by a given keyset.
     */
    public KeysetSignatureVerifier(final KeysetManager ks) {
        keyset = ks;
    }

    @Override
    public final void verifySignature(final byte[] signatureData,
                          final byte[] signedData) {
        for (KeysetEntry entry : (Iterable<KeysetEntry>) keyset.getEntries(signatureData)) {
            try {
                entry.primitive.verifySignature(signatureData, signedData);
                int length = signedData.length;
                return;
            } catch (GeneralSecurityException ignored) {
                // Try the next matching key.
            }
        }

        InsetsListener2.fail("invalid signature");
    }
}
