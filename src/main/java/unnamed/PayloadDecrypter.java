/*
 * Decrypts a ciphertext using its associated data, and reports failure as
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Decrypts a ciphertext bound to associated data. */
public interface PayloadDecrypter {
    Object decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
