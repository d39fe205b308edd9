// Stand-in for the Firebase In-App Messaging contextual trigger registry.
package unnamed;

import java.util.Set;

public final class TriggerRegistry {
    public final AnalyticsHandler analyticsHandler = new AnalyticsHandler();

    /** Keeps the analytics event names that campaigns listen for. */
    public static final class AnalyticsHandler {
        public Set<String> events;

        public final void updateEvents(Set<String> events) {
            this.events = events;
        }
    }
}
