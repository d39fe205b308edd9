// Stand-in for the analytics SDK's delayed runnable that retries the trigger URI registration after a backoff.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class TriggerRetryTask implements Runnable {
    public final TriggerManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TriggerRetryTask(TriggerManager manager, AppServices services, byte kind, boolean unused) {
        this.manager = manager;
    }

    /** Runs the retry after delayMs, replacing a retry already pending. */
    public void b(long delayMs) {
        handler.removeCallbacks(this);
        handler.postDelayed(this, delayMs);
    }

    @Override
    public void run() {
        manager.V();
    }
}
