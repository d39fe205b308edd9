/*
 * Only onNext must be implemented; every other event is ignored by default.
 */
package unnamed;

/** Observes a value: each new value, and the end of a one-value stream. */
public interface ValueObserver {
    void onNext(Object value);

    default void onError(Throwable error) {
    }

    default void accept(UpstreamSubscription subscription) {
    }

    default void onSubscribe(ValueSubscription subscription) {
    }

    default void onComplete() {
    }

    /** A saved-state value changed. */
    default void onChanged(Object value) {
        // Forwards to onNext, so saved-state changes reach the same handler as stream values.
        onNext(value);
    }
}
