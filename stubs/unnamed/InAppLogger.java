// Stand-in for the Firebase In-App Messaging logger.
package unnamed;

import android.util.Log;

public final class InAppLogger {
    public static void warn(String message) {
        Log.w("FIAM.Headless", message);
    }

    public static void debug(String message) {
        Log.d("FIAM.Headless", message);
    }
}
