// Stand-in for the auto-scroll helper's error log.
package unnamed;

import android.util.Log;

public final class StreamComparator {
    public static void warn(String message) {
        Log.e("AutoScrollHelper", message);
    }
}
