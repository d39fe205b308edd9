/*
 * A small task runner. execute calls onPreExecute synchronously on the calling thread, runs
 * doInBackground on a shared cached pool of daemon threads, then posts onPostExecute to the main
 * looper unless cancel was called first. The pool grows as needed. The two-argument execute skips
 * all three hooks and only chains a task with a completion that runs on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Async task: onPreExecute and onPostExecute on the main thread, doInBackground on a pooled daemon
 * thread; a cancelled task skips onPostExecute. Built with a context, it is an ad preloader whose
 * state is 0 while loading, 1 once loaded and -1 after a failure.
 */
public abstract class BackgroundTask2 {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new DaemonThreadFactory((byte) 1));
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final byte kind;
    public final Object state;
    /**
     * volatile so that a cancel from any thread is seen by the check that runs on the main thread.
     */
    public volatile boolean cancelled;

    public BackgroundTask2(byte kind) {
        this.kind = kind;
        this.state = null;
    }

    public BackgroundTask2(Context context, Object format) {
        this.kind = -1;
        // Only this constructor creates the state counter, and it marks the task with kind -1.
        this.state = new AtomicInteger(0);
    }

    public void onPreExecute() {
    }

    public Object doInBackground() {
        return null;
    }

    public void onPostExecute(Object result) {
    }

    public final void execute() {
        onPreExecute();
        EXECUTOR.execute(() -> {
            Object result = doInBackground();
            MAIN.post(() -> {
                // Cancellation is checked only at delivery; doInBackground still runs to the end.
                if (!cancelled) onPostExecute(result);
            });
        });
    }

    public final void start() {
        execute();
    }

    public final void cancel() {
        cancelled = true;
    }

    /** Runs task on the pool, then done on the main thread. */
    public final void execute(Runnable task, Runnable done) {
        EXECUTOR.execute(() -> {
            task.run();
            // This overload ignores cancelled and posts done whenever task returns.
            MAIN.post(done);
        });
    }
}
