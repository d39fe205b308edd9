/*
 * Static wrappers around Log.e: one uses a fixed tag and a throwable, the other uses the caller's
 * tag.
 */
package unnamed;

import android.util.Log;

/** Error logging. */
public final class LogUtil {
    private LogUtil() {
    }

    public static void log(String message, Throwable t) {
        Log.e("LogUtil", message, t);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
