/*
 * Executor that runs a submitted task during a later draw of the activity's decor view, acting as
 * that view's OnDrawListener. Once a task has run and the activity reports being fully drawn, or
 * once the 10-second deadline passes with no task pending, it posts itself as a Runnable that
 * removes the listener. execute either posts a DialogDismissListener on the next animation frame
 * or invalidates the decor view, depending on needsRepost.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.ComponentActivity;

import java.util.concurrent.Executor;

public final class PostDrawExecutor implements ViewTreeObserver.OnDrawListener, Runnable, Executor {

    public final ComponentActivity activity;

    public Runnable pendingTask;

    public boolean needsRepost;

    public final long deadline;

    public PostDrawExecutor(ComponentActivity componentActivity) {
        this.activity = componentActivity;
        // The deadline is 10000 ms after construction on the uptime clock, which does not count
        // deep sleep.
        this.deadline = SystemClock.uptimeMillis() + 10000L;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        runnable.getClass();
        this.pendingTask = runnable;
        View decor = this.activity.getWindow().getDecorView();
        decor.getClass();
        if (!this.needsRepost) {
            decor.postOnAnimation(new DialogDismissListener(this, (byte) 15));
            return;
        }
        Looper looper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        // invalidate must run on the UI thread, while postInvalidate may be called from any
        // thread.
        if (u42.d(looper, mainLooper)) {
            decor.invalidate();
        } else {
            decor.postInvalidate();
        }
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        Runnable runnable = this.pendingTask;
        boolean fullyDrawn = true;
        if (runnable != null) {
            runnable.run();
            // The task is cleared after it runs so it does not run again. If the activity is not
            // yet fully drawn, the listener stays registered for later frames.
            this.pendingTask = null;
            fullyDrawn = this.activity.getFullyDrawnReporter().isFullyDrawnReported();
            if (!fullyDrawn) {
                return;
            }
        } else if (SystemClock.uptimeMillis() <= this.deadline) {
            return;
        }
        this.needsRepost = false;
        // The removal is posted instead of done here because Android throws if an OnDrawListener
        // is removed while draw listeners are being dispatched.
        this.activity.getWindow().getDecorView().post(this);
    }

    @Override // java.lang.Runnable
    public final void run() {
        ViewTreeObserver viewTreeObserver = this.activity.getWindow().getDecorView().getViewTreeObserver();
        viewTreeObserver.removeOnDrawListener(this);
    }
}
