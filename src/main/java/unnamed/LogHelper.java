/*
 * Static helper that sends an error message and a throwable to Android's log under a fixed tag.
 */
package unnamed;

import android.util.Log;

/** The push SDK's error log. */
public final class LogHelper {
    private LogHelper() {
    }

    public static void error(String message, Throwable t) {
        Log.e("OneSignal", message, t);
    }
}
