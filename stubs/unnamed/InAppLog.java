// Stand-in for the in-app messaging SDK's logger.
package unnamed;

import android.util.Log;

public final class InAppLog {
    public static void logDebug(String message) {
        Log.d("FIAM.Headless", message);
    }

    public static void logInfo(String message) {
        Log.i("FIAM.Headless", message);
    }
}
