/*
 * Handler bound to the main looper, whichever thread creates it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** A handler on the main thread, told (what 3) when a tracked request's target was collected. */
public class MainThreadHandler extends Handler {
    public MainThreadHandler() {
        super(Looper.getMainLooper());
    }
}
