/*
 * Shortcuts that build strings by appending in order. appendAll and join append into the builder
 * they receive, so that builder is changed too.
 */
package unnamed;

/** String building shortcuts left by the compiler's string concatenation. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** A builder holding a then b, to append more to. */
    public static StringBuilder of(String a, String b) {
        // new StringBuilder(a) throws NullPointerException when a is null, while a null b is
        // appended as the text "null".
        return new StringBuilder(a).append(b);
    }

    /** sb + a + b as a string. */
    public static String appendAll(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    /** sb + a + b + c as a string. */
    public static String join(StringBuilder sb, String a, String b, String c) {
        return sb.append(a).append(b).append(c).toString();
    }
}
