/*
 * Turns a string into one Base64 token with AES-GCM and back, with the IV carried inside the token
 * so that only the key has to be shared. encrypt passes crypto failures on as checked exceptions.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/** AES-GCM with a random 12-byte IV put before the ciphertext; the whole is Base64 without wrapping. */
public final class AesCipher {
    private static final int IV_LENGTH = 12;

    public final String encrypt(String plain, SecretKey key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        byte[] iv = new byte[IV_LENGTH];
        // A new IV is drawn on every call, because GCM must never reuse an IV with the same key.
        new SecureRandom().nextBytes(iv);
        // The 128-bit tag makes doFinal append 16 tag bytes after the ciphertext.
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        // The layout is IV, then ciphertext, then tag. For "hi", 2 bytes plus the 16-byte tag make
        // 18 sealed bytes, 30 in all, which encode to 40 Base64 characters.
        byte[] out = Arrays.copyOf(iv, IV_LENGTH + sealed.length);
        System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /** Text too short to hold an IV decrypts to ""; a wrong key or altered text throws (unchecked). */
    public final String decrypt(String encoded, SecretKey key) {
        try {
            byte[] data = Base64.decode(encoded, Base64.NO_WRAP);
            // Exactly 12 bytes still holds no ciphertext or tag, so it also yields "". From 13 to
            // 27 bytes doFinal fails on the tag.
            if (data.length <= IV_LENGTH) {
                return "";
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, data, 0, IV_LENGTH));
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IllegalStateException(e);
        }
    }
}
