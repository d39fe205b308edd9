/*
 * register asks getSource once per call, and it always calls onNext before onComplete.
 */
package unnamed;

/** Provides a source; registering a subscriber hands it that one value and completes. */
public interface SourceProvider {
    Source getSource();

    default void register(SubscriberWrapper subscriber) {
        subscriber.onNext(getSource());
        subscriber.onComplete();
    }
}
