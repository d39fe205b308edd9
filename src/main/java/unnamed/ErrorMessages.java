/*
 * Builds message strings with a lenient %s formatter and produces the ad-failure text.
 */
package unnamed;

public final class ErrorMessages {
    /** Fills each %s of the template with the next argument; extra arguments go in brackets. */
    public static String format(String template, Object... args) {
        StringBuilder sb = new StringBuilder();
        int start = 0;
        int i = 0;
        // The i < args.length test runs first, so searching stops once the arguments run out and
        // any leftover %s stays literal; e.g. ("a %s b %s", 1) gives "a 1 b %s".
        for (int at; i < args.length && (at = template.indexOf("%s", start)) >= 0; start = at + 2) {
            sb.append(template, start, at).append(args[i++]);
        }
        sb.append(template.substring(start));
        // Surplus arguments are listed at the end, e.g. ("x %s", 1, 2, 3) gives "x 1 [2, 3]".
        if (i < args.length) {
            sb.append(" [").append(args[i++]);
            while (i < args.length) {
                sb.append(", ").append(args[i++]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /** The message for an ad load failure without one of its own. */
    public static String messageFor(int errorCode, String source) {
        // For example, (3, "net") gives "Error 3 from adapter net".
        return "Error " + errorCode + " from adapter " + source;
    }
}
