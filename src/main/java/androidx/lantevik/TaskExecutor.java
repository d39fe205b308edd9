/*
 * Runs a task's work on a shared pool of daemon threads. execute calls onPreExecute on the calling
 * thread, queues doInBackground on the pool, then posts its result to the main looper for
 * onPostExecute. doInBackground always receives null, so a task must carry its inputs in its own
 * fields.
 */
package androidx.lantevik;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs doInBackground on a pooled daemon thread, onPreExecute and onPostExecute on the main thread. */
public abstract class TaskExecutor<Params, Progress, Result> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(TaskExecutor::a);

    public static Thread a(Runnable runnable) {
        Thread thread = new Thread(runnable, "TaskExecutor");
        thread.setDaemon(true);
        return thread;
    }

    public void onPreExecute() {
    }

    public abstract Result doInBackground(Params params);

    public void onPostExecute(Result result) {
    }

    public final void execute() {
        onPreExecute();
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Result result = doInBackground(null);
            main.post(() -> onPostExecute(result));
        });
    }
}
