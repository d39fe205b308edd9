/*
 * Runnable that checks whether a content category is locked, then posts the answer, together with
 * the request code, activity and resume runnable, as a DelayedRunnable on the main looper. The
 * main-thread Handler lives in ContentLockHelper, is shared by every task and is created lazily
 * under its lock.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;


public final class DelayedCheckTask implements Runnable {
	public final Context context;
	public final byte mode;
	public final String categoryId;
	public final String categoryName;
	public final int requestCode;
	public final Activity activity;
	public final Runnable resumeRunnable;

	public DelayedCheckTask(Context context, int mode, String categoryId, String categoryName, int requestCode, Activity activity, Runnable resumeRunnable) {
		this.context = context;
		// The int mode is narrowed to a byte, so only its low eight bits reach the lock check,
		// e.g. 258 becomes 2.
		this.mode = (byte) mode;
		this.categoryId = categoryId;
		this.categoryName = categoryName;
		this.requestCode = requestCode;
		this.activity = activity;
		this.resumeRunnable = resumeRunnable;
	}

	@Override
	public final void run() {
		Context context = this.context;
		byte mode = this.mode;
		String id = this.categoryId;
		String name = this.categoryName;
		int requestCode = this.requestCode;
		Activity activity = this.activity;
		Runnable resumeRunnable = this.resumeRunnable;

		boolean isLocked = false;
		try {
			isLocked = ContentLockHelper.isCategoryLocked(context, mode, id, name);
		} catch (Exception e) {
			isLocked = false;
		}
		Handler handler;
		// Synchronizing on the shared lock keeps concurrent tasks from each creating their own
		// Handler.
		synchronized (ContentLockHelper.lock) {
			handler = ContentLockHelper.mainHandler;
			if (handler == null) {
				handler = new Handler(Looper.getMainLooper());
                ContentLockHelper.mainHandler = handler;
			}
		}
		handler.post(new DelayedRunnable(requestCode, activity, isLocked, resumeRunnable));
	}
}
