// Stand-in for Firebase's service-start settings and its per-key config values.
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ServiceConfig {
    private static final ServiceConfig INSTANCE = new ServiceConfig();
    public final HashMap<String, ConfigValue> values = new HashMap<>();

    public static ServiceConfig getInstance() {
        return INSTANCE;
    }

    public final boolean hasWakeLockPermission(Context context) {
        return context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
    }

    public final void set(String key, ConfigValue value) {
        values.put(key, value);
    }
}
