/*
 * Wraps one Handler. post returns false when the handler's looper is quitting and the runnable was
 * not queued.
 */
package unnamed;

import android.os.Handler;

/** A handler on one of the player's loopers. */
public final class LooperHolder {
    public final Handler handler;

    public LooperHolder(Handler handler) {
        this.handler = handler;
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
