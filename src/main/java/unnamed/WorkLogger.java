/*
 * Logs background work at debug level through android.util.Log, with one shared instance from
 * get(). Tags come from tagWithPrefix, which keeps the "WM-" prefix and shortens the name so the
 * whole tag fits in 23 characters.
 */
package unnamed;

import android.util.Log;

/** The background-work logger: debug messages under "WM-" tags. */
public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();
    private static final int MAX_TAG_LENGTH = 23;
    private static final String PREFIX = "WM-";

    public static WorkLogger get() {
        return INSTANCE;
    }

    /** "WM-" and the name, cut to Android's 23-character tag limit. */
    public static String tagWithPrefix(String name) {
        // room is 23 - 3 = 20, so a 25-character name keeps its first 20 characters and makes a
        // 23-character tag, while a 10-character name is kept whole.
        int room = MAX_TAG_LENGTH - PREFIX.length();
        return PREFIX + (name.length() > room ? name.substring(0, room) : name);
    }

    public final void log(String tag, String message) {
        Log.d(tag, message);
    }
}
