/*
 * Normalises MIME type strings so comparisons see one spelling: null stays null, and for example "
 * Audio/MP3 " becomes "audio/mpeg".
 */
package unnamed;

import java.util.Locale;

public final class MimeUtils {
    private MimeUtils() {
    }

    /** The MIME type in its normal form: trimmed, lower case, legacy aliases mapped. */
    public static String toMimeType(String mimeType) {
        if (mimeType == null) return null;
        String m = mimeType.trim().toLowerCase(Locale.ROOT);
        // Aliases are matched after trimming and lower-casing, and any other type is returned in
        // that normalised form.
        switch (m) {
            case "audio/x-flac":
                return "audio/flac";
            case "audio/mp3":
                return "audio/mpeg";
            case "audio/x-wav":
                return "audio/wav";
            default:
                return m;
        }
    }
}
