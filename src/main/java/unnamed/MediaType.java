/*
 * Parses a Content-Type header into the whole header string and its charset parameter, and turns
 * that parameter into a Charset. toString returns the whole header unchanged. charset() returns
 * null when the name is missing, malformed or unsupported, so callers need their own fallback.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Locale;

/** An HTTP Content-Type value: the media type and its charset parameter, if any. */
public final class MediaType {
    public final String value;
    public final String charset;

    public MediaType(String value, String charset) {
        this.value = value;
        this.charset = charset;
    }

    /** Reads "type/subtype; charset=x"; null for null. */
    public static MediaType parse(String header) {
        if (header == null) return null;
        String charset = null;
        for (String part : header.split(";")) {
            String p = part.trim();
            // Case-insensitive match, and a later charset parameter replaces an earlier one;
            // quotes are removed, so charset="utf-8" gives utf-8.
            if (p.toLowerCase(Locale.ROOT).startsWith("charset=")) {
                charset = p.substring(8).replace("\"", "").trim();
            }
        }
        return new MediaType(header, charset);
    }

    /** The declared charset, or null when none is declared or it is unknown. */
    public static Charset charset(MediaType type) {
        try {
            return type == null || type.charset == null ? null : Charset.forName(type.charset);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return value;
    }
}
