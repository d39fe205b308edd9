/*
 * Runs each submitted Runnable on one background thread, so tasks execute one at a time in
 * submission order, and returns a handle that can cancel it. The handle and the submitting code
 * share two one-element arrays, the Future and a disposed flag, guarded by locking the Future
 * array. The handle joins the group before submission and leaves it when the task ends or is
 * disposed.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** Runs work on its own thread, each task tracked in a group until it ends or is disposed of. */
public final class TaskScheduler {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public TaskHandle submit(Runnable runnable, TimeUnit timeUnit, TaskGroup group) {
        // One-element arrays let the anonymous handle and the lambda below read and write the same
        // slots; the array also serves as the lock.
        Future<?>[] future = new Future<?>[1];
        boolean[] disposed = new boolean[1];
        TaskHandle handle = new TaskHandle() {
            @Override
            public void dispose() {
                synchronized (future) {
                    disposed[0] = true;
                    // cancel(true) interrupts a task that is already running; if dispose runs
                    // before submission, future[0] is still null and the flag alone stops the
                    // submit below.
                    if (future[0] != null) future[0].cancel(true);
                }
                group.remove(this);
            }

            @Override
            public boolean isDisposed() {
                synchronized (future) {
                    // Reports true before any Future exists and once the Future is done, which
                    // includes being cancelled.
                    return future[0] == null || future[0].isDone();
                }
            }
        };
        // Added before submission so the finally block's remove can never run ahead of this add,
        // even for a task that finishes at once.
        group.add(handle);
        synchronized (future) {
            // Checking the flag under the same lock as dispose means a handle disposed in between
            // is never submitted.
            if (!disposed[0]) future[0] = executor.submit(() -> {
                try {
                    runnable.run();
                } finally {
                    group.remove(handle);
                }
            });
        }
        return handle;
    }
}
