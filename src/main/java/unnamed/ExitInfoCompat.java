/*
 * A thin wrapper over getHistoricalProcessExitReasons; pid 0 and maxNum 0 request records for all
 * processes with no count limit.
 */
package unnamed;

import android.app.ActivityManager;

import java.util.List;

/**
 * The recorded exits of this app's processes, newest first (API 30 and later).
 */
public final class ExitInfoCompat {

    public static List getHistoricalExitReasons(ActivityManager manager, String packageName) {
        return manager.getHistoricalProcessExitReasons(packageName, 0, 0);
    }
}
