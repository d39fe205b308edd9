/*
 * Resets the running thread's priority to the default and then runs the wrapped task. The priority
 * is not restored afterwards, and run never reads kind.
 */
package unnamed;

import android.os.Process;

/** Kind 4: runs the task at the default thread priority, whatever thread it lands on. */
public final class WrappedRunnable implements Runnable {
    public final Runnable task;
    public final byte kind;

    public WrappedRunnable(Runnable task, byte kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
        task.run();
    }
}
