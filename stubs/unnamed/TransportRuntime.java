// Stand-in for Firebase datatransport's runtime: its clocks and scheduler.
package unnamed;

import android.os.SystemClock;

public final class TransportRuntime {
    public final EventScheduler scheduler = new EventScheduler();
    public final Clock eventClock = System::currentTimeMillis;
    public final Clock uptimeClock = SystemClock::elapsedRealtime;

    public interface Clock {
        long getTime();
    }
}
