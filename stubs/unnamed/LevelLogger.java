// Stand-in for the analytics SDK's logger of one level; it writes to the Android log.
package unnamed;

import android.util.Log;

public final class LevelLogger {
    public final int priority;

    public LevelLogger(int priority) {
        this.priority = priority;
    }

    public final void message(String message) {
        Log.println(priority, "FA", message);
    }

    public final void withArg(Object arg, String message) {
        Log.println(priority, "FA", message + ", " + arg);
    }

    public final void withArgs(Object first, Object second, String message) {
        Log.println(priority, "FA", message + ", " + first + ", " + second);
    }

    public final void formatted(String message, Object first, Object second, Object third) {
        Log.println(priority, "FA", message + ", " + first + ", " + second + ", " + third);
    }
}
