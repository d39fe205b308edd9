/*
 * Thin wrapper that configures WorkManager once from a SchedulerConfiguration and hands out
 * wrappers around the resulting singleton.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkManager;

/** The app's WorkManager. getInstance throws IllegalStateException while WorkManager is not initialized. */
public final class TaskSchedulerImpl {
    public final WorkManager workManager;

    private TaskSchedulerImpl(WorkManager workManager) {
        this.workManager = workManager;
    }

    /**
     * Must run once, before the first getInstance; WorkManager rejects a second initialization
     * with IllegalStateException.
     */
    public static void initialize(Context context, SchedulerConfiguration configuration) {
        WorkManager.initialize(context, configuration.configuration);
    }

    public static TaskSchedulerImpl getInstance(Context context) {
        // Builds a new wrapper on every call; only the WorkManager inside is shared.
        return new TaskSchedulerImpl(WorkManager.getInstance(context));
    }
}
