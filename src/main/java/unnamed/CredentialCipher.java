/*
 * Encrypts and decrypts credential strings with one AES-128 key per install, kept in private
 * SharedPreferences. The constructor loads that key, or makes and stores it; encrypt and decrypt
 * then use it, and decrypt returns unchanged any value it cannot open.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the stored credentials with AES-GCM under a random key made once per install and kept
 * in the app's private preferences. A value is Base64 of the 12-byte IV followed by the ciphertext.
 */
public final class CredentialCipher {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final SecretKeySpec key;

    public CredentialCipher(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("credential_key", Context.MODE_PRIVATE);
        String stored = prefs.getString("k", null);
        byte[] raw;
        // On first run 16 random bytes become an AES-128 key, saved with apply, which writes in
        // the background.
        if (stored == null) {
            raw = new byte[16];
            RANDOM.nextBytes(raw);
            prefs.edit().putString("k", Base64.encodeToString(raw, Base64.NO_WRAP)).apply();
        } else {
            raw = Base64.decode(stored, Base64.NO_WRAP);
        }
        key = new SecretKeySpec(raw, "AES");
    }

    /** "" stays "". */
    public String encrypt(String plain) {
        if (plain == null || plain.isEmpty()) return "";
        try {
            // A fresh random IV for each call makes the same text encrypt differently every time;
            // doFinal appends GCM's 128-bit tag.
            byte[] iv = new byte[12];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(ByteBuffer.allocate(12 + sealed.length).put(iv).put(sealed).array(), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A value that is not this install's ciphertext (a plain value stored earlier) comes back unchanged. */
    public String decrypt(String sealed) {
        if (sealed == null || sealed.isEmpty()) return "";
        try {
            byte[] data = Base64.decode(sealed, Base64.NO_WRAP);
            // 12 IV bytes plus a 16-byte tag leave no ciphertext at 28 bytes or fewer; encrypting
            // "a" gives 29 bytes, the smallest real value.
            if (data.length <= 12 + 16) return sealed;
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, data, 0, 12));
            return new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            return sealed;
        }
    }
}
