/*
 * Two static joiners built on string concatenation: one assembles a URL from its parts, the other
 * places two ints between labels.
 */
package unnamed;

public final class TextJoiner {
    /** The parts of a URL joined; scheme already ends with "://" (or is empty). */
    public static String join(String scheme, String authority, String path) {
        return scheme + authority + path;
    }

    /** prefix, a, middle, b: for example "PROTOCOL_ERROR padding 9 > remaining length 4". */
    public static String join(int a, int b, String prefix, String middle) {
        return prefix + a + middle + b;
    }
}
