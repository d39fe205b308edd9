// Stand-in for the in-app messaging SDK's display callbacks: logs impressions, clicks and dismissals.
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class MessageCallbacks {
    public static final class ListenerManager {
        public final HashMap clickListeners = new HashMap();
        public final HashMap dismissListeners = new HashMap();
    }

    public Object taskSource;
    public Executor executor;
    public final ListenerManager listenerManager = new ListenerManager();

    /**
     * Records nothing in this stub, unlike the SDK's callbacks, which log each event.
     */
    public void logEvent(CampaignMessage message, String event, boolean withParams) {
    }
}
