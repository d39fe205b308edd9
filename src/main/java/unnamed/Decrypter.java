/*
 * Throws GeneralSecurityException when the ciphertext cannot be decrypted with the given
 * associated data.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Decrypts a ciphertext bound to its associated data. */
public interface Decrypter {
    byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
