/*
 * Counts content change notifications: every onChange call, self-triggered or not, increments the
 * shared counter in Counters.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class ContentChangeCounter extends ContentObserver {
    @Override
    public final void onChange(boolean selfChange) {
        Counters.changes.incrementAndGet();
    }

    public ContentChangeCounter(Handler handler) {
        super(handler);
    }
}
