/*
 * Gates a background dispatch on a settings flag, then picks an executor: the shared default one,
 * or, when a second flag is set, a new fixed-size pool whose threads come from a
 * PriorityThreadFactory configured from settings.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher {

    public final ExecutorConfig executorConfig;
    public final Store eventLogger;

    public ExecutorDispatcher(ExecutorConfig executorConfig, Store eventLogger) {
        this.executorConfig = executorConfig;
        this.eventLogger = eventLogger;
    }

    public void dispatchInBackground(Context context, EventDetail detail) {
        // A false flag returns before any pool is built or any task is submitted.
        if (!(Boolean) AdsSettings.instance.settings.get(AdKeys.DISPATCH_ENABLED)) {
            return;
        }

        Executor executor = Constants.defaultExecutor;
        if ((Boolean) AdsSettings.instance.settings.get(AdKeys.CUSTOM_POOL_ENABLED)) {
            int priority = (Integer) AdsSettings.instance.settings.get(AdKeys.POOL_THREAD_PRIORITY);
            PriorityThreadFactory threadFactory = new PriorityThreadFactory(priority);
            int poolSize = (Integer) AdsSettings.instance.settings.get(AdKeys.POOL_SIZE);
            // Core and maximum sizes are both poolSize and the queue is unbounded, so extra tasks
            // wait instead of adding threads; each call builds its own pool.
            ThreadPoolExecutor pool = new ThreadPoolExecutor(
                    poolSize,
                    poolSize,
                    10L,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(),
                    threadFactory
            );
            pool.allowCoreThreadTimeOut(true);
            executor = pool;
        }

        // The ad SDK's event report has no back end here: the task sends nothing.
        executor.execute(() -> { });
    }
}
