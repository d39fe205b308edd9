// Stand-in for the Cast device client: its logger, its connection state (3 = connected), its request ids
// and the calls waiting for a reply.
package unnamed;

import android.util.Log;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Log2 {
    public static final Logger2 logger = new Logger2("CastClient");
    public final HashMap pendingCalls = new HashMap();
    public final AtomicLong requestCounter = new AtomicLong();
    public int connectionState = 1;

    public static void reportError(String message, Throwable error) {
        Log.e("CastClient", message, error);
    }
}
