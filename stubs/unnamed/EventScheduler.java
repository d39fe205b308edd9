// Stand-in for Firebase datatransport's event scheduler; events are dropped, nothing is uploaded.
package unnamed;

import java.util.concurrent.Executor;

public final class EventScheduler {
    public final Executor executor = Runnable::run;
}
