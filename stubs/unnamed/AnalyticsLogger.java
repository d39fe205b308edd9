// Stand-in for the Firebase In-App Messaging analytics flag store (fresh install, test device).
package unnamed;

import java.util.HashMap;

public final class AnalyticsLogger {
    public final HashMap<String, Boolean> flags = new HashMap<>();

    public final void setFlag(String name, boolean value) {
        flags.put(name, value);
    }
}
