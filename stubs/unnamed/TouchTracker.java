// Stand-in for the Google Mobile Ads SDK's touch tracker: the last touch, the current touch sink and its event log.
package unnamed;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class TouchTracker {
    public MotionEvent lastTouch;
    public final AtomicReference<Object> current = new AtomicReference<>();
    public final EventLog log = new EventLog();

    public static final class EventLog {
        public final ArrayList<Integer> codes = new ArrayList<>();

        public final synchronized void record(int code) {
            codes.add(code);
        }
    }
}
