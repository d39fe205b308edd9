// Stand-in for a Firebase app instance: its context, options and persistence key.
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class AppInstance {
    public static final Object LOCK = new Object();
    public static final Map<String, AppInstance> INSTANCES = new HashMap<>();
    public final String name;
    public final Context context;
    public final Options options;
    private boolean deleted;

    public AppInstance(Context context, String name, Options options) {
        this.context = context;
        this.name = name;
        this.options = options;
    }

    public final void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    /**
     * FirebaseApp joins the URL-safe Base64 forms of the name and the application id; this stub
     * joins them raw.
     */
    public final String getPersistenceKey() {
        return name + "+" + options.applicationId;
    }

    /** Re-reads state once the user is unlocked; nothing is cached here. */
    public final void refresh() {
    }

    public static final class Options {
        public final String applicationId;
        public final String projectNumber;

        public Options(String applicationId, String projectNumber) {
            this.applicationId = applicationId;
            this.projectNumber = projectNumber;
        }
    }
}
