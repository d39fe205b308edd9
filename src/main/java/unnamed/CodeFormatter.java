/*
 * Turns free-form input into codes over a 32-symbol alphabet. normalize cleans and truncates input
 * for the display grouping in formatCode. validateCode applies stricter rules and returns only a
 * 16-symbol string whose last symbol matches a weighted mod-32 checksum of the first 15.
 */
package unnamed;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class CodeFormatter {

    public static final Pattern CODE_PATTERN = Pattern.compile("");

    /**
     * Null input, or input that normalizes to nothing, gives an empty string. Otherwise the
     * symbols come out in groups of four, each preceded by a hyphen; the last group is shorter
     * when the count isn't a multiple of four, so 10 symbols give groups of 4, 4 and 2.
     */
    public static String formatCode(CharSequence raw) {
        String normalized = raw == null ? "" : normalize(raw);
        if (normalized.isEmpty()) return "";
        StringBuilder sb = new StringBuilder("");
        int pos = 0;
        while (pos < normalized.length()) {
            sb.append('-');
            sb.append(normalized, pos, Math.min(normalized.length(), pos + 4));
            pos += 4;
        }
        return sb.toString();
    }

    public static String validateCode(CharSequence raw) {
        // Returns null for null input, input over 64 characters, a wrong length, a symbol outside
        // the alphabet or a checksum mismatch; otherwise returns the cleaned 16 symbols.
        if (raw == null || raw.length() > 64) return null;

        // 1) Upper-case and strip separators
        String body = raw.toString().toUpperCase(Locale.ROOT);
        StringBuilder sb = new StringBuilder(body.length());
        for (int i = 0; i < body.length(); i++) {
            char c = body.charAt(i);
            if (!Character.isWhitespace(c)
                    && c != '-' && c != '_' && c != '.') {
                sb.append(c);
            }
        }
        String stripped = sb.toString();

        // 2) Remove prefix
        String cleaned = (stripped.length() == 18 && stripped.startsWith(""))
                ? stripped.substring(2)
                : stripped;

        // 3) Map look-alike characters
        cleaned = cleaned
                .replace('I', '1')
                .replace('L', '1')
                .replace('O', '0');

        // 4) Length + alphabet check
        if (cleaned.length() != 16) return null;
        // Digits and letters without I, L, O and U; a symbol's index, 0 to 31, is its value in the
        // checksum.
        final String ALPHABET = "0123456789ABCDEFGHJKMNPQRSTVWXYZ";
        for (int i = 0; i < 16; i++) {
            if (ALPHABET.indexOf(cleaned.charAt(i)) < 0) return null;
        }

        // 5) Weighted checksum over the leading 15 symbols
        int sum = 0, weight = 2;
        String data = cleaned.substring(0, 15);
        if (data.length() != 15) {
            CodeErrors.report("15 data symbols expected");
            return null;
        }
        // Walks right to left with weights 2, 1, 2 and so on. term / 32 + term % 32 adds the two
        // base-32 digits of each product: Z (31) at weight 2 gives 62, which counts as 1 + 30 =
        // 31.
        for (int i = data.length() - 1; i >= 0; i--) {
            int v = ALPHABET.indexOf(data.charAt(i));
            if (v < 0) {
                CodeErrors.report("symbol outside the alphabet");
                return null;
            }
            int term = v * weight;
            sum += term / 32 + term % 32;
            weight = (weight == 2) ? 1 : 2;
        }
        // The check symbol brings the total up to a multiple of 32. For the data 000000000000001
        // only the final 1 counts, weighted 2, so sum is 2, the check index is 30, and the check
        // symbol is Y.
        if (ALPHABET.charAt((32 - sum % 32) % 32) != cleaned.charAt(15)) return null;

        return cleaned;
    }

    private static String normalize(CharSequence in) {
        String core;
        // 1) Take the code from the pattern's groups when it matches
        Matcher matcher = CODE_PATTERN.matcher(in);
        if (matcher.find()) {
            core = (matcher.group(1) + matcher.group(2) + matcher.group(3) + matcher.group(4))
                    .toUpperCase(Locale.ROOT);
        } else {
            // Otherwise normalize to uppercase and strip all non-alphanumeric characters
            String s = in.toString().toUpperCase(Locale.ROOT);
            StringBuilder base36 = new StringBuilder(s.length());
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if ((c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z')) base36.append(c);
            }
            core = base36.toString();

            // 2) If includes the prefix, remove it
            if (core.startsWith("")) core = core.substring(2);
            if (core.length() > 2 && core.startsWith("")) core = core.substring(2);
        }

        // 3) Automatic Confusion Correction
        core = core.replace('I', '1').replace('L', '1').replace('O', '0');

        // 4) Keep only alphabet symbols, 16 characters maximum
        StringBuilder only16 = new StringBuilder(16);
        // Symbols outside the alphabet, such as U, are skipped rather than rejected, and anything
        // past 16 symbols is dropped.
        for (int i = 0; i < core.length() && only16.length() < 16; i++) {
            char c = core.charAt(i);
            if ("0123456789ABCDEFGHJKMNPQRSTVWXYZ".indexOf(c) >= 0) only16.append(c);
        }
        return only16.toString();
    }
}
