package unnamed;

/** Takes analytics events once subscribed. */
public interface AnalyticsSubscriber {
}
