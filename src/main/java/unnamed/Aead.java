/*
 * Implementations seal and open byte arrays; decrypt must get the same associated data that
 * encrypt used.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Authenticated encryption with associated data. */
public interface Aead {
    byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

    byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
