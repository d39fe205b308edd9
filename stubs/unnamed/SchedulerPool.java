// Stand-in for the ad SDK's shared executors: the background runner.
package unnamed;

import android.os.AsyncTask;

public final class SchedulerPool {
    public static final TaskRunner backgroundRunner = AsyncTask.THREAD_POOL_EXECUTOR::execute;
}
