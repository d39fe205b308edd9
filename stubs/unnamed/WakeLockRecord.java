// Stand-in for Play services' counted wake lock (com.google.android.gms.stats.WakeLock).
package unnamed;

import android.os.PowerManager;

import java.util.HashMap;

public final class WakeLockRecord {
    public final Object lock = new Object();
    public final String tag;
    public final PowerManager.WakeLock wakeLock;
    public final HashMap holders = new HashMap();
    public int count;

    public WakeLockRecord(PowerManager.WakeLock wakeLock, String tag) {
        this.wakeLock = wakeLock;
        this.tag = tag;
    }

    public boolean isHeld() {
        synchronized (lock) {
            return count > 0;
        }
    }

    public void clearHolders() {
        holders.clear();
    }

    /** Drops one acquisition; the wake lock is released with the last. */
    public void releaseLock() {
        synchronized (lock) {
            if (count > 0 && --count == 0 && wakeLock.isHeld()) wakeLock.release();
        }
    }
}
