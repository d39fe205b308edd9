/*
 * Formats messages with Locale.US and logs them under one tag; a and error both log at error
 * level, debug only when debugEnabled.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

/** The HTTP stack's log, tag "Volley"; debug lines only when that tag is loggable at VERBOSE. */
public final class VolleyLog {
    public static final String TAG = "Volley";
    /**
     * Read once at class load; a later change to the tag's level is not seen unless this field is
     * reset.
     */
    public static boolean debugEnabled = Log.isLoggable(TAG, Log.VERBOSE);

    private VolleyLog() {
    }

    public static String d(String format, Object... args) {
        // Only an explicit null args array skips formatting; an empty one still goes through
        // String.format.
        return args == null ? format : String.format(Locale.US, format, args);
    }

    public static void a(String format, Object... args) {
        Log.e(TAG, d(format, args));
    }

    public static void debug(String format, Object... args) {
        if (debugEnabled) {
            Log.v(TAG, d(format, args));
        }
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, d(format, args));
    }
}
