/*
 * Appends two labelled numbers to a caller's builder and returns its whole content; prefix "w=",
 * 3, " h=", 4 on an empty builder give "w=3 h=4".
 */
package unnamed;

/** Builds "prefix first middle second" in a builder sized by the caller. */
public final class TextJoin {
    public static String appendPair(StringBuilder builder, int first, String prefix, int second, String middle) {
        return builder.append(prefix).append(first).append(middle).append(second).toString();
    }
}
