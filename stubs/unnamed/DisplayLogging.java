// Stand-in for the in-app messaging display's logger.
package unnamed;

import android.util.Log;

public final class DisplayLogging {
    public static void debug(String message) {
        Log.d("FIAM.Display", message);
    }
}
