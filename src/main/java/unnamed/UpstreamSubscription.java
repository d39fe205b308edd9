/*
 * Flow control: the subscriber pulls items with request and stops them with cancel.
 */
package unnamed;

/** A subscriber's handle on its source: ask for more items or stop. */
public interface UpstreamSubscription {
    void request(long n);

    void cancel();
}
