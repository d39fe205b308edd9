/*
 * Callers treat a normal return from verifySignature as proof that the signature matched.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Verifies signatures; throws when a signature does not match. */
public interface PublicKeyProto {
    void verifySignature(byte[] signature, byte[] data) throws GeneralSecurityException;
}
