/*
 * Splits a Content-Type value on semicolons into a lowercased type and subtype and an optional
 * charset, and builds a ContentType that also keeps the original string.
 */
package unnamed;

import java.util.Locale;

/** Parses Content-Type values such as {@code text/xml; charset="utf-8"}. */
public final class MediaTypes {
    private MediaTypes() {}

    public static ContentType parse(String value) {
        String[] parts = value.split(";");
        String[] typeAndSubtype = parts[0].trim().split("/");
        // Throws unless there is exactly one slash with text on both sides; "text/" fails because
        // split drops the trailing empty part, and "/xml" fails on the empty type.
        if (typeAndSubtype.length != 2 || typeAndSubtype[0].isEmpty() || typeAndSubtype[1].isEmpty()) {
            throw new IllegalArgumentException("No subtype found for: \"" + value + '"');
        }
        String charset = null;
        for (int i = 1; i < parts.length; i++) {
            String parameter = parts[i].trim();
            int equals = parameter.indexOf('=');
            // Parameter names match case-insensitively; the value keeps its case with quotes and
            // apostrophes removed, and a later charset replaces an earlier one.
            if (equals > 0 && parameter.substring(0, equals).trim().equalsIgnoreCase("charset")) {
                charset = parameter.substring(equals + 1).trim().replace("\"", "").replace("'", "");
            }
        }
        return new ContentType(value, typeAndSubtype[0].toLowerCase(Locale.US), typeAndSubtype[1].toLowerCase(Locale.US), charset);
    }
}
