package unnamed;

import android.util.Log;

/** Logs failures that the callers recover from. */
public final class Logger2 {
    private static final String TAG = "App";

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(Throwable failure) {
        Log.e(TAG, String.valueOf(failure.getMessage()), failure);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void failRequirement(String message) {
        Log.e(TAG, message);
    }
}
