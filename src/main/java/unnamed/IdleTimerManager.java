/*
 * Keeps one lazily created shared instance with level starting at zero. Its b callback either
 * calls nf7.b() or cancels nf7.j on the nf7 handler and clears that handler.
 */
package unnamed;

import android.os.Handler;

public final class IdleTimerManager
implements ze7 {
    public static IdleTimerManager INSTANCE;
    public float level;
    public float progressPercent;
    public Object target;
    public Object listener;

    public static final IdleTimerManager getInstance() {
        IdleTimerManager instance = INSTANCE;
        if (instance == null) {
            instance = new IdleTimerManager();
            instance.level = 0.0f;
            INSTANCE = instance;
        }
        return instance;
    }

    @Override
    public final void b(boolean isActive) {
        if (isActive) {
            nf7.b();
        } else {
            // A null handler means nothing is scheduled, and clearing it after removeCallbacks
            // makes a second inactive call do nothing.
            Handler handler = nf7.h;
            if (handler != null) {
                handler.removeCallbacks(nf7.j);
                nf7.h = null;
            }
        }
    }
}
