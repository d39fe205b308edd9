/*
 * Lazily provides the TaskSchedulerImpl singleton. getInstance asks for the instance, and on
 * IllegalStateException it initializes the scheduler with a FileOpener-based configuration and
 * asks again. The method is synchronized, so concurrent callers cannot both initialize.
 */
package unnamed;

import android.content.Context;

public final class WorkManagerProvider {
    public static final WorkManagerProvider INSTANCE;

    static {
        INSTANCE = new WorkManagerProvider();
    }

    private WorkManagerProvider() {
    }

    private final void initializeWorkManager(Context context) {
        try {
            context.getApplicationContext();
            FileOpener opener = new FileOpener();
            TaskSchedulerImpl.initialize(context, new SchedulerConfiguration(opener));
        }
        catch(IllegalStateException e) {
            LogHelper.error("OSWorkManagerHelper initializing WorkManager failed: ", e);
        }
    }

    public final synchronized TaskSchedulerImpl getInstance(Context context) {
        TaskSchedulerImpl scheduler;
        try {
            scheduler = TaskSchedulerImpl.getInstance(context);
        }
        catch(IllegalStateException e) {
            LogHelper.error("OSWorkManagerHelper.getInstance failed, attempting to initialize: ", e);
            // If initialization itself failed and was only logged, this second call can throw to
            // the caller.
            this.initializeWorkManager(context);
            scheduler = TaskSchedulerImpl.getInstance(context);
        }

        return scheduler;
    }
}
