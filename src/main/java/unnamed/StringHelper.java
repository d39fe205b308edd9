/*
 * concat puts value between prefix and suffix. appendAndLog builds its message in the builder it
 * is given and logs it as a warning.
 */
package unnamed;

import android.util.Log;

public final class StringHelper {
    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /** Logs prefix and value as a warning under tag. */
    public static void appendAndLog(StringBuilder sb, String prefix, int value, String tag) {
        Log.w(tag, sb.append(prefix).append(value).toString());
    }
}
