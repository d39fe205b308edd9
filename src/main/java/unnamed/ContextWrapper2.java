/*
 * Caches one StorageHelper in a static field, tied to the application context.
 */
package unnamed;

import android.content.Context;

/** The package manager helper of the application context, made once. */
public final class ContextWrapper2 {
    public static StorageHelper instance;

    public static synchronized StorageHelper from(Context context) {
        // Uses the application context when there is one, else the given context; the helper is
        // rebuilt whenever that context object differs from the cached helper's.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) instance = new StorageHelper(app, (byte) 1);
        return instance;
    }

    public static StorageHelper forContext(Context context) {
        return from(context);
    }
}
