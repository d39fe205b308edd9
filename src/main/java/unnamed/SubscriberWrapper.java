/*
 * Forwards the subscription, errors and completion unchanged. Each value goes through filter and
 * reaches downstream only when the test returns true.
 */
package unnamed;

/** Passes on to downstream only the values the filter accepts. */
public final class SubscriberWrapper implements SubscriberHandle {
    public final byte kind;
    public final SubscriberHandle downstream;
    public final SourceArg filter;

    public SubscriberWrapper(SubscriberHandle downstream, SourceArg filter, byte kind) {
        this.kind = kind;
        this.downstream = downstream;
        this.filter = filter;
    }

    @Override
    public void onSubscribe(Object subscription) {
        downstream.onSubscribe(subscription);
    }

    @Override
    public void onNext(Object value) {
        boolean passes;
        // A throwing filter sends the exception to downstream.onError and drops the value. The
        // upstream is not cancelled, so later values are still tested.
        try {
            passes = filter.test(value);
        } catch (Throwable e) {
            downstream.onError(e);
            return;
        }
        if (passes) downstream.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        downstream.onError(error);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }
}
