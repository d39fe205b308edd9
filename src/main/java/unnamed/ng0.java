/*
 * Builds a string on the caller's StringBuilder, which keeps the appended text. For example, i(3,
 * "n=", sb) on an empty sb gives "n=3".
 */
package unnamed;

/** String building helpers. */
public final class ng0 {
    /** Appends text and then number to sb, and returns the result. */
    public static String i(int number, String text, StringBuilder sb) {
        return sb.append(text).append(number).toString();
    }
}
