// Stand-in for the ad measurement SDK's view tree walker: its main-thread timer, started while the app is in the foreground.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class nf7 {
    public static Handler h;
    public static final Runnable j = () -> { };

    public static void b() {
        if (h == null) {
            h = new Handler(Looper.getMainLooper());
            h.post(j);
        }
    }
}
