/*
 * A single method, so a lambda can serve as the deferred hook.
 */
package unnamed;

/** A deferred analytics hook: subscribes a subscriber once analytics is available. */
public interface EventHandler {
    void subscribeAnalytics(AnalyticsSubscriber subscriber);
}
