/*
 * Runs one LoadableTask on the loader's executor and reports back through this Handler on the
 * given looper. start() submits run(), which loads and posts FINISH, IO_ERROR or FATAL_ERROR.
 * handleMessage then clears loader.second, calls the callback or stores a fatal error in
 * loader.third, and may post a delayed START to retry. canceled and executorThread are guarded by
 * this object's lock, so cancel() can stop a running load; once released is set, no further
 * messages are sent or handled.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.io.IOException;

/**
 * The load a loader (LoginResultHandler kind 1) runs: the task runs on the loader's executor and
 * its outcome comes back on the looper of the thread that started it. Errors retry after
 * min((errorCount - 1) * 1000, 5000) ms unless the callback says otherwise.
 */
public final class ActiveLoad extends Handler implements Runnable {
    /**
     * Message codes; START is only ever posted with a delay, as a pending retry.
     */
    private static final int START = 0, FINISH = 1, IO_ERROR = 2, FATAL_ERROR = 3;
    public final LoginResultHandler loader;
    public final LoadableTask task;
    public final LoaderCallback callback;
    public final int defaultMinRetryCount;
    public final long startTimeMs;
    public IOException currentError;
    public int errorCount;
    private Thread executorThread;
    private boolean canceled;
    private volatile boolean released;

    public ActiveLoad(LoginResultHandler loader, Looper looper, LoadableTask task, LoaderCallback callback, int defaultMinRetryCount, long startTimeMs) {
        super(looper);
        this.loader = loader;
        this.task = task;
        this.callback = callback;
        this.defaultMinRetryCount = defaultMinRetryCount;
        this.startTimeMs = startTimeMs;
    }

    public void start() {
        currentError = null;
        ((ReleasableExecutor) loader.first).execute(this);
    }

    /**
     * If a retry is waiting, it is dropped and, unless released, a FINISH is posted so
     * handleMessage reports the cancel. Otherwise the task is cancelled and its running thread
     * interrupted under the lock.
     */
    public void cancel(boolean released) {
        this.released = released;
        currentError = null;
        if (hasMessages(START)) {
            canceled = true;
            removeMessages(START);
            if (!released) {
                sendEmptyMessage(FINISH);
            }
        } else {
            synchronized (this) {
                canceled = true;
                task.cancelLoad();
                if (executorThread != null) {
                    executorThread.interrupt();
                }
            }
        }
        // A released load gets no more messages, so the cancel is reported here at once, with the
        // last argument true.
        if (released) {
            loader.second = null;
            long now = SystemClock.elapsedRealtime();
            callback.onLoadCanceled(task, now, now - startTimeMs, true);
        }
    }

    @Override
    public void run() {
        try {
            boolean shouldLoad;
            synchronized (this) {
                shouldLoad = !canceled;
                // Recorded under the lock so that cancel() can interrupt this thread while load()
                // runs.
                executorThread = Thread.currentThread();
            }
            if (shouldLoad) {
                task.load();
            }
            synchronized (this) {
                executorThread = null;
                // Clears any interrupt left by cancel(), so it does not reach the executor's next
                // task.
                Thread.interrupted();
            }
            if (!released) {
                sendEmptyMessage(FINISH);
            }
        } catch (IOException e) {
            if (!released) {
                obtainMessage(IO_ERROR, e).sendToTarget();
            }
        } catch (Exception | OutOfMemoryError e) {
            if (!released) {
                obtainMessage(FATAL_ERROR, new IOException("Unexpected " + e.getClass().getSimpleName() + ": " + e.getMessage(), e)).sendToTarget();
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (released) {
            return;
        }
        if (msg.what == START) {
            start();
            return;
        }
        loader.second = null;
        long now = SystemClock.elapsedRealtime();
        long duration = now - startTimeMs;
        // A cancel takes precedence over the message kind, so a load cancelled after it finished
        // or failed is still reported as cancelled.
        if (canceled) {
            callback.onLoadCanceled(task, now, duration, false);
        } else if (msg.what == FINISH) {
            callback.onLoadCompleted(task, now, duration);
        } else if (msg.what == FATAL_ERROR) {
            loader.third = msg.obj;
        } else {
            currentError = (IOException) msg.obj;
            errorCount++;
            int action = callback.onLoadError(task, now, duration, currentError, errorCount);
            if (action == LoaderCallback.DONT_RETRY_FATAL) {
                loader.third = currentError;
            } else if (action != LoaderCallback.DONT_RETRY) {
                if (action == LoaderCallback.RETRY_RESET_ERROR_COUNT) {
                    errorCount = 1;
                }
                loader.second = this;
                // The delay grows by one second per error and stops at five: errorCount 1 retries
                // at once, 3 after 2000 ms, 7 after 5000 ms.
                sendEmptyMessageDelayed(START, Math.min((errorCount - 1) * 1000L, 5000L));
            }
        }
    }
}
