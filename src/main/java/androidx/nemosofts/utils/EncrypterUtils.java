/*
 * A plain Base64 round trip for UTF-8 text; no key or cipher is involved.
 */
package androidx.nemosofts.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Base64 of the admin request bodies and of EPG texts (UTF-8). */
public final class EncrypterUtils {

    private EncrypterUtils() {
    }

    public static String toBase64(String text) {
        // NO_WRAP keeps the output on one line, so it can sit in a request body without breaks.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Text that is not Base64 is returned as it is. */
    public static String decodeBase64(String base64) {
        try {
            return new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return base64;
        }
    }
}
