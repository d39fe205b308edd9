/*
 * Installed as an uncaught-exception handler, it writes a crash report through CrashLogger, naming
 * the current activity, then always passes the error on to the handler it replaced.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/** Saves a crash report of every uncaught exception, then hands it to the previous handler. */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Context context;
    public final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Context context, Thread.UncaughtExceptionHandler previous) {
        this.context = context;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        try {
            Activity activity = NoticeManager.currentActivity.get();
            // With no current activity the name is empty rather than null.
            String activityName = activity == null ? "" : activity.getClass().getSimpleName();
            CrashLogger.saveReport(context, CrashLogger.buildReport("crash", CrashLogger.describeThrowable(error),
                    CrashLogger.stackFrames(error), activityName, System.currentTimeMillis()));
        } catch (Throwable ignored) {
            // the report must never hide the crash itself
        }
        // Runs after the try, so a failed report still reaches the previous handler; when there is
        // none, nothing more happens here.
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
