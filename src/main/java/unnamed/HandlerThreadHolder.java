/*
 * Reference-counted holder for a HandlerThread and its Looper, guarded by one lock; each release
 * lowers the count and, on reaching zero, quits the thread and sets both fields to null.
 */
package unnamed;

import android.os.HandlerThread;
import android.os.Looper;

public final class HandlerThreadHolder {
	public final Object lock;
	public Looper looper;
	public HandlerThread thread;
	public int refCount;

	/**
	 * kind is not used; the holder always starts with no thread, no looper and a count of zero.
	 */
	public HandlerThreadHolder(byte kind) {
		lock = new Object();
		this.looper = null;
		this.thread = null;
		this.refCount = 0;
	}

	/**
	 * Precondition: refCount must be above zero, so every release must match an earlier increment.
	 */
	public final void release() {
        synchronized (lock) {
            Checks.checkState(refCount > 0);
            int refCountVal = --refCount;
            if (refCountVal == 0) {
                HandlerThread handlerThread = this.thread;
                if (handlerThread != null) {
                    handlerThread.quit();
                    this.thread = null;
                    this.looper = null;
                }
            }
        }
    }

	/**
	 * Same steps as release, differing only in the helper that checks the count.
	 */
	public final void releaseThread() {
		synchronized (lock) {
			LifecycleHelper.checkState(refCount > 0);
			int refCountVal = --refCount;
			if (refCountVal == 0) {
				HandlerThread handlerThread = this.thread;
				if (handlerThread != null) {
					handlerThread.quit();
					this.thread = null;
					this.looper = null;
				}
			}
		}
	}
}
