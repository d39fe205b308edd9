/*
 * Finishes a category lock check on the main thread, either asking for the password or running the
 * resume action directly.
 */
package unnamed;

import android.app.Activity;

/**
 * Back on the main thread after a category lock check: a locked category asks for the adult
 * password first, an open one runs the action at once. A newer request or a finishing screen
 * drops the result.
 */
public final class DelayedRunnable implements Runnable {
    public final int requestCode;
    public final Activity activity;
    public final boolean isLocked;
    public final Runnable resumeRunnable;

    public DelayedRunnable(int requestCode, Activity activity, boolean isLocked, Runnable resumeRunnable) {
        this.requestCode = requestCode;
        this.activity = activity;
        this.isLocked = isLocked;
        this.resumeRunnable = resumeRunnable;
    }

    @Override
    public void run() {
        // The request code was captured when the check started. A different counter value means a
        // newer check has begun, so this stale answer does nothing.
        if (requestCode != ContentLockHelper.requestCounter.get() || activity.isFinishing()) return;
        if (isLocked) {
            // resumeRunnable goes to the dialog's listener, so it runs from the password answer
            // instead of here.
            DialogHelper.showChildCountDialog(activity, 0, new SettingItemClickListener(activity, resumeRunnable, (byte) 7));
        } else {
            resumeRunnable.run();
        }
    }
}
