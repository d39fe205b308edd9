/*
 * Push-style source: subscribe hands items to the given downstream subscriber.
 */
package unnamed;

/** A source of items that starts emitting to a subscriber. */
public interface PublisherSource {
    void subscribe(DownstreamSubscriber subscriber);
}
