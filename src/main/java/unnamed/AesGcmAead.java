/*
 * Decrypts AES-GCM data laid out as the salt prefix, a 12-byte IV, then ciphertext with a 16-byte
 * tag. The key is sized by JsonParser.checkKeySize before the key spec is built. isTagValid runs a
 * Cipher over a fixed test vector, with any GeneralSecurityException giving false.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES-GCM. */
public final class AesGcmAead implements Decrypter {
	/** Known-answer test vector used to check a cipher. */
	public static final byte[] expectedPlaintext = HexUtil.decode("");

	public static final byte[] testAad = HexUtil.decode("");
	public static final byte[] testKey = HexUtil.decode("");
	public static final byte[] testNonce = HexUtil.decode("");
	public static final byte[] testCiphertext = HexUtil.decode("");
	public static final byte[] expectedEmptyTag = HexUtil.decode("");

	public final SecretKeySpec keySpec;
	public final byte[] salt;

	public AesGcmAead(byte[] key, byte[] keySalt) {
		salt = keySalt;
		JsonParser.checkKeySize(key.length);
		keySpec = new SecretKeySpec(key, "AES");
	}

	// Returns whether the given Cipher decrypts the test vector to the expected plaintext.
	public static boolean isTagValid(Cipher cipher) {
		try {
			// The tag length is given in bits: 8 × 16 = 128, the same length decrypt uses.
			GCMParameterSpec params = new GCMParameterSpec(8 * 16, testNonce, 0, testNonce.length);
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(testKey, "AES"), params);
			cipher.updateAAD(testAad);
			byte[] result = cipher.doFinal(testCiphertext, 0, testCiphertext.length);
			return MessageDigest.isEqual(result, expectedPlaintext);
		} catch (GeneralSecurityException ex) {
			return false;
		}
	}

	@Override
	public byte[] decrypt(byte[] ciphertext, byte[] associatedData)
			throws GeneralSecurityException {
		int saltLength = salt.length;

		// Needs room for the prefix, a 12-byte IV and a 16-byte tag
		if (ciphertext.length < saltLength + 28) {
			InsetsListener2.fail("");
			return null;
		}

		if (!ByteCompare.startsWith(salt, ciphertext)) {
			InsetsListener2.fail("");
			return null;
		}

		Cipher sCipher = CipherFactory.create();
		// The IV is read straight from the input, as the 12 bytes that follow the salt.
		GCMParameterSpec params =
				new GCMParameterSpec(
						128, ciphertext, saltLength, 12);
		sCipher.init(Cipher.DECRYPT_MODE, keySpec, params);
		// Associated data is fed to the cipher only when it is non-null and non-empty.
		if (associatedData != null && associatedData.length != 0) {
			sCipher.updateAAD(associatedData);
		}
		// With a 5-byte salt and 40 input bytes, doFinal gets bytes 17 to 39, which is 7 plaintext
		// bytes plus the 16-byte tag.
		return sCipher.doFinal(ciphertext, saltLength + 12, ciphertext.length - saltLength - 12);
	}
}
