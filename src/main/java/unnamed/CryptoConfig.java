package unnamed;

/** The format of the app's encrypted strings: IV then AES-GCM ciphertext, Base64. */
public final class CryptoConfig {
    public static final int version = 1;

    private CryptoConfig() {
    }
}
