/*
 * Lazily creates a single process-wide LifecycleBase configured with the paidv1 preference keys
 * and component name. Creation is guarded by the class lock.
 */
package unnamed;

import android.content.Context;

public final class PaidLifecycleManager extends LifecycleBase {
    public static PaidLifecycleManager instance;

    public static final PaidLifecycleManager getInstance(Context appContext) {
        synchronized (PaidLifecycleManager.class) {
            // Only the Context from the first call is kept, and later calls ignore their argument.
            if (instance == null) {
                instance = new PaidLifecycleManager(appContext, "paidv1_id", "paidv1_creation_time", "PaidV1LifecycleImpl");
            }

            return instance;
        }
    }

    public PaidLifecycleManager(Context appContext, String prefIdName, String prefTimeName, String componentName) {
        super(appContext, prefIdName, prefTimeName, componentName);
    }
}
