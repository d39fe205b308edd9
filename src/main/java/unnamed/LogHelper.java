package unnamed;

import android.util.Log;

import java.util.Random;

/** The push SDK's error log, and the shared Random that the catch blocks touch. */
public final class LogHelper {
    public static final Random random = new Random();

    private LogHelper() {
    }

    public static void error(String message, Throwable t) {
        Log.e("OneSignal", message, t);
    }
}
