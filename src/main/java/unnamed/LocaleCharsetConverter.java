/*
 * Builds two static lookup tables when the class loads, one from language code to Windows charset
 * name and one from alias to language code, and uses them in convertToUtf8. That method clamps the
 * requested range and returns the bytes unchanged when the range is empty, starts with a
 * byte-order mark, or decodes as strict UTF-8. Otherwise it reduces the language tag to its first
 * subtag, maps it through both tables, and re-encodes the range from the chosen charset into
 * UTF-8.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

/**
 * Converts text bytes to UTF-8 using a declared language when the bytes are not valid UTF-8.
 */
public abstract class LocaleCharsetConverter {

    /**
     * Maps a language code to a charset name; a later putCharsetLanguages call for the same
     * language replaces the earlier charset.
     */
    public static final HashMap charsetByLanguage = new HashMap();
    /**
     * Maps an alias to the language code that charsetByLanguage is keyed by; for example "iw" maps
     * to "he", which maps to windows-1255.
     */
    public static final HashMap languageByAlias = new HashMap();
    static {
        putCharsetLanguages("windows-1256", "ar", "fa", "ur", "ps");
        putCharsetLanguages("windows-1251", "ru", "uk", "bg", "sr", "mk", "be");
        putCharsetLanguages("windows-1253", "el");
        putCharsetLanguages("windows-1254", "tr", "az");
        putCharsetLanguages("windows-1255", "he", "yi");
        putCharsetLanguages("windows-1250", "pl", "cs", "sk", "hu", "ro", "hr", "sl");
        putCharsetLanguages("windows-1258", "vi");
        putCharsetLanguages("x-windows-874", "th");
        putLanguageAliases("ar", "ara", "arabic");
        putLanguageAliases("fa", "per", "fas", "persian", "farsi");
        putLanguageAliases("ur", "urd", "urdu");
        putLanguageAliases("ps", "pus", "pashto");
        putLanguageAliases("ru", "rus", "russian");
        putLanguageAliases("uk", "ukr", "ukrainian");
        putLanguageAliases("bg", "bul", "bulgarian");
        putLanguageAliases("sr", "srp", "scc", "serbian");
        putLanguageAliases("mk", "mac", "mkd", "macedonian");
        putLanguageAliases("be", "bel", "belarusian");
        putLanguageAliases("el", "gre", "ell", "greek");
        putLanguageAliases("tr", "tur", "turkish");
        putLanguageAliases("az", "aze", "azerbaijani");
        putLanguageAliases("he", "heb", "iw", "hebrew");
        putLanguageAliases("yi", "yid", "ji", "yiddish");
        putLanguageAliases("pl", "pol", "polish");
        putLanguageAliases("cs", "cze", "ces", "czech");
        putLanguageAliases("sk", "slo", "slk", "slovak");
        putLanguageAliases("hu", "hun", "hungarian");
        putLanguageAliases("ro", "rum", "ron", "mo", "romanian");
        putLanguageAliases("hr", "hrv", "scr", "croatian");
        putLanguageAliases("sl", "slv", "slovenian");
        putLanguageAliases("vi", "vie", "vietnamese");
        putLanguageAliases("th", "tha", "thai");
    }

    public static void putLanguageAliases(String language, String... aliases) {
        for (int i = 0; i < aliases.length; i++) {
            languageByAlias.put(aliases[i], language);
        }
    }

    public static void putCharsetLanguages(String charset, String... languages) {
        for (int i = 0; i < languages.length; i++) {
            charsetByLanguage.put(languages[i], charset);
        }
    }

    /**
     * Returns an empty array for null input; when the range covers the whole array the same array
     * object may be returned, otherwise a new copy of the range. language is read only on the
     * fallback path, where a null value throws NullPointerException.
     */
    public static byte[] convertToUtf8(int offset, int length, String language, byte[] bytes) {
        if (bytes == null) {
            return new byte[0];
        }

        // Out-of-range arguments are clamped rather than rejected: with 8 bytes, offset 5 and
        // length 10 give start 5 and count 3; a negative offset gives start 0 and a negative
        // length gives count 0.
        int start = Math.max(0, Math.min(offset, bytes.length));
        int count = Math.max(0, Math.min(length, bytes.length - start));

        // Masking with 0xff turns the signed byte into 0..255 so it can match 0xEF, which is
        // negative as a raw byte.
        boolean hasUtf8Bom = count >= 3
                && (bytes[start] & 0xff) == 0xEF
                && (bytes[start + 1] & 0xff) == 0xBB
                && (bytes[start + 2] & 0xff) == 0xBF;
        boolean hasUtf16Bom = false;
        if (count >= 2) {
            int first = bytes[start] & 0xff;
            int second = bytes[start + 1] & 0xff;
            hasUtf16Bom = (first == 0xFF && second == 0xFE) || (first == 0xFE && second == 0xFF);
        }

        // Leave the content untouched when it is empty or starts with a BOM.
        if (count == 0 || hasUtf8Bom || hasUtf16Bom) {
            if (start == 0 && count == bytes.length) {
                return bytes;
            }
            return Arrays.copyOfRange(bytes, start, start + count);
        }

        // REPORT makes decode throw on invalid input instead of substituting characters, so
        // reaching the catch is the signal that the bytes are not UTF-8.
        CharsetDecoder strictUtf8 = StandardCharsets.UTF_8.newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
        try {
            if (strictUtf8.decode(ByteBuffer.wrap(bytes, start, count)) != null) {
                if (start == 0 && count == bytes.length) {
                    return bytes;
                }
                return Arrays.copyOfRange(bytes, start, start + count);
            }
        } catch (Exception ignored) {
            // Continue with language detection.
        }

        String key = language.trim().toLowerCase(Locale.ROOT);
        int dashIndex = key.indexOf('-');
        int underscoreIndex = key.indexOf('_');
        // Cuts at whichever of '_' or '-' comes first: "sr-latn_rs" has the dash at 2 and the
        // underscore at 7, giving "sr"; a tag that starts with a separator keeps its full text
        // because a splitIndex of 0 fails the check.
        int splitIndex = underscoreIndex >= 0 && (dashIndex < 0 || underscoreIndex < dashIndex)
                ? underscoreIndex
                : dashIndex;
        if (splitIndex > 0) {
            key = key.substring(0, splitIndex);
        }

        String canonicalLanguage = (String) languageByAlias.get(key);
        if (canonicalLanguage == null) {
            canonicalLanguage = key;
        }

        String preferredCharset = (String) charsetByLanguage.get(canonicalLanguage);
        if (preferredCharset == null) {
            preferredCharset = "windows-1252";
        }

        String[] charsetAttempts;
        // The first name in the list that Charset.isSupported accepts is used, so windows-1252 is
        // tried only after the preferred names.
        if ("x-windows-874".equals(preferredCharset)) {
            charsetAttempts = new String[] {
                    "x-windows-874",
                    "windows-874",
                    "TIS-620",
                    "windows-1252"
            };
        } else {
            charsetAttempts = new String[] {
                    preferredCharset,
                    "windows-1252"
            };
        }

        // ISO-8859-1 remains only if no listed name is supported or every check throws.
        Charset charset = StandardCharsets.ISO_8859_1;
        for (int i = 0; i < charsetAttempts.length; i++) {
            String candidate = charsetAttempts[i];
            try {
                if (Charset.isSupported(candidate)) {
                    charset = Charset.forName(candidate);
                    break;
                }
            } catch (Exception ignored) {
                // Try the next compatible charset.
            }
        }

        return new String(bytes, start, count, charset).getBytes(StandardCharsets.UTF_8);
    }

}
