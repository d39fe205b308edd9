/*
 * Builds two search-normalization lookup tables once, in a static initializer. charMap is filled
 * char by char first and then patched with letter unifications. presentationFormMap is built last,
 * because each presentation form is NFKC-decomposed and its parts are looked up in the finished
 * charMap, so the patches reach those forms too.
 */
package unnamed;

import java.text.Normalizer;
import java.util.Locale;

/**
 * Tables for search normalization: charMap gives, for each char below U+0700, its search form
 * (lower case without accents, unified Arabic letter variants, ASCII digits, "" for marks and " "
 * for separators); presentationFormMap gives the base letters of U+FE80..U+FEFC.
 */
public final class ArabicNormalizer {
    public static final String[] charMap = new String[0x700];
    public static final String[] presentationFormMap = new String[0xFEFD - 0xFE80];

    static {
        for (char c = 0; c < 0x700; c++) {
            String s;
            if (c >= 0x660 && c <= 0x669) {
                // A digit maps to ASCII by its offset from the block start, e.g. U+0663 gives '0'
                // + 3 = "3".
                s = String.valueOf((char) ('0' + c - 0x660));
            } else if (c >= 0x6F0 && c <= 0x6F9) {
                // The second digit block uses the same offset rule from U+06F0.
                s = String.valueOf((char) ('0' + c - 0x6F0));
            } else if (c == '\'' || c == 0x640 || Character.getType(c) == Character.NON_SPACING_MARK) {
                // Apostrophes, U+0640 and non-spacing marks vanish so words match with or without
                // them.
                s = "";
            } else if (Character.isLetterOrDigit(c)) {
                // The char is NFD-decomposed, combining marks are dropped and the rest is
                // lower-cased in the root locale, so 'É' becomes "e".
                s = Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
            } else {
                // Punctuation, whitespace and anything else becomes one space, so it separates
                // words.
                s = " ";
            }
            charMap[c] = s;
        }
        // Hamza and madda forms of alef, taa marbuta, alef maksura, hamza seats, Persian kaf and yeh.
        String from = "\u0622\u0623\u0625\u0671\u0629\u0649\u0624\u0626\u06A9\u06CC";
        String to = "\u0627\u0627\u0627\u0627\u0647\u064A\u0648\u064A\u0643\u064A";
        // This runs after the main loop, so these entries overwrite what the loop computed; from
        // and to must stay the same length and aligned char by char.
        for (int i = 0; i < from.length(); i++) {
            charMap[from.charAt(i)] = String.valueOf(to.charAt(i));
        }
        // Index i stands for char 0xFE80 + i; the table length 0xFEFD - 0xFE80 = 125 reaches
        // U+FEFC.
        for (int i = 0; i < presentationFormMap.length; i++) {
            String base = Normalizer.normalize(String.valueOf((char) (0xFE80 + i)), Normalizer.Form.NFKC);
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < base.length(); j++) {
                char b = base.charAt(j);
                // Parts at or above U+0700 have no charMap entry and are dropped.
                sb.append(b < 0x700 ? charMap[b] : "");
            }
            // null rather than an empty string is stored when every part mapped to nothing.
            presentationFormMap[i] = sb.length() == 0 ? null : sb.toString();
        }
    }
}
