/*
 * Static helpers only; the private constructor stops instances.
 */
package unnamed;

import android.os.StrictMode;

import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Argument checks, a disk-read allowance for one call, and the task runner's log lines. */
public final class Preconditions {
    private Preconditions() {
    }

    public static int checkNonnegative(int value, String name) {
        // Returns the value so a check can wrap an assignment; -1 for "size" throws "size cannot
        // be negative but was: -1".
        if (value < 0) throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        return value;
    }

    /** Runs task with disk reads allowed on this thread. */
    public static Object compute(Callable task) {
        StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskReads();
        try {
            return task.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            // Restored in finally, so the relaxed policy covers only this call even when the task
            // throws.
            StrictMode.setThreadPolicy(old);
        }
    }

    public static void logTask(Logger logger, QueuedTask task, TaskDefinition queue, String message) {
        logger.log(Level.FINE, queue.name + " " + String.format("%-22s", message) + ": " + task.name);
    }

    /** A duration in ns rounded to s, ms or µs, right-aligned in 6 characters. */
    public static String formatDuration(long ns) {
        String s;
        // Rounds halves away from zero: 1_234_567 ns gives (1_234_567 + 500_000) / 1_000_000 = 1,
        // shown as "  1 ms"; the 999_500 cut-offs stop rounding from printing 1000 µs.
        if (ns <= -999_500_000) s = (ns - 500_000_000) / 1_000_000_000 + " s ";
        else if (ns <= -999_500) s = (ns - 500_000) / 1_000_000 + " ms";
        else if (ns <= 0) s = (ns - 500) / 1_000 + " µs";
        else if (ns < 999_500) s = (ns + 500) / 1_000 + " µs";
        else if (ns < 999_500_000) s = (ns + 500_000) / 1_000_000 + " ms";
        else s = (ns + 500_000_000) / 1_000_000_000 + " s ";
        return String.format("%6s", s);
    }
}
