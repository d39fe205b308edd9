/*
 * Concatenation helpers. The variants that take a StringBuilder append into it, so the caller's
 * builder also holds the result afterwards.
 */
package unnamed;

public final class StringConcat {
    public static String wrapInt(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /** Appends value then suffix to sb. */
    public static String appendIntTo(int value, String suffix, StringBuilder sb) {
        // The number goes before the suffix: appendIntTo(5, "px", sb) on an empty sb gives "5px".
        return sb.append(value).append(suffix).toString();
    }

    public static StringBuilder builderOf(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }
}
