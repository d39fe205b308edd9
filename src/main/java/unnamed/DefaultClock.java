/*
 * DEFAULT is one shared instance. createHandler wraps a new Handler whose callback runs on the
 * given looper's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The system clock, and handlers on the player's loopers. */
public class DefaultClock implements Clock {
    public static final DefaultClock DEFAULT = new DefaultClock();


    public LooperHolder createHandler(Looper looper, Handler.Callback callback) {
        return new LooperHolder(new Handler(looper, callback));
    }
}
