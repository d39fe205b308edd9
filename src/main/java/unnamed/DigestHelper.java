package unnamed;

import java.io.FileInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** SHA-256 helpers for the update download. */
public final class DigestHelper {

    public static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Feeds the first length bytes of file into digest. */
    public static void feedDigest(File file, long length, MessageDigest digest) throws IOException {
        byte[] buf = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(file)) {
            while (length > 0) {
                int n = in.read(buf, 0, (int) Math.min(buf.length, length));
                if (n == -1) throw new IOException("partial file shorter than expected");
                digest.update(buf, 0, n);
                length -= n;
            }
        }
    }

    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        return sb.toString();
    }

    /** A missing expected hash never matches. */
    public static boolean hashMatches(String hex, String expected) {
        return expected != null && !expected.trim().isEmpty() && hex.equalsIgnoreCase(expected.trim());
    }
}
