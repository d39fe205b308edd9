package unnamed;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * The app's AES key under the alias "onlinenstencrypt": in the Android keystore from API 23, else
 * (or where that keystore is missing) in a PKCS12 file in the app's private files.
 */
public final class KeyStoreHelper {
    private static final String ALIAS = "onlinenstencrypt";

    public final Context context;

    public KeyStoreHelper(Context context) {
        this.context = context;
    }

    private File legacyFile() {
        return new File(context.getFilesDir(), "onlinenst.keystore");
    }

    private char[] password() {
        return context.getPackageName().toCharArray();
    }

    public final KeyStore getAndroidKeyStore() throws KeyStoreException, CertificateException, IOException, NoSuchAlgorithmException {
        KeyStore store = KeyStore.getInstance("AndroidKeyStore");
        store.load(null);
        return store;
    }

    public final KeyStore getLegacyKeyStore() throws KeyStoreException, CertificateException, IOException, NoSuchAlgorithmException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        File file = legacyFile();
        if (file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
                store.load(in, password());
            }
        } else {
            store.load(null, password());
        }
        return store;
    }

    /** A new key; null when neither keystore can hold one. */
    public final SecretKey generateKey() {
        if (SdkInfo.sdkInt >= 23) {
            try {
                KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                generator.init(new KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setKeySize(256)
                        .build());
                return generator.generateKey();
            } catch (GeneralSecurityException | RuntimeException e) {
                ErrorLogger.log(e);
            }
        }
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            SecretKey key = generator.generateKey();
            KeyStore store = getLegacyKeyStore();
            store.setEntry(ALIAS, new KeyStore.SecretKeyEntry(key), new KeyStore.PasswordProtection(password()));
            try (FileOutputStream out = new FileOutputStream(legacyFile())) {
                store.store(out, password());
            }
            return key;
        } catch (GeneralSecurityException | IOException e) {
            ErrorLogger.log(e);
            return null;
        }
    }
}
