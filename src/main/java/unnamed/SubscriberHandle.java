/*
 * The four signals a reactive subscriber receives: the subscription, each value, an error, and
 * completion.
 */
package unnamed;

/** A reactive stream's subscriber. */
public interface SubscriberHandle {
    void onSubscribe(Object subscription);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
