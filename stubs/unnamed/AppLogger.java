// Stand-in for the OneSignal SDK's logger.
package unnamed;

import android.util.Log;

public final class AppLogger {
    public static void debug(String message) {
        // This stub always writes to logcat, while the OneSignal logger first checks its
        // configured log level.
        Log.d("OneSignal", message);
    }
}
