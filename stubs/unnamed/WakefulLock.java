// Stand-in for Firebase's wake-lock holder of wakeful intents.
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public final class WakefulLock {
    public static final Object LOCK = new Object();
    public static PowerManager.WakeLock wakeLock;

    /** Call under LOCK. */
    public static void init(Context context) {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:com.google.firebase.iid.WakeLockHolder");
            wakeLock.setReferenceCounted(true);
        }
    }
}
