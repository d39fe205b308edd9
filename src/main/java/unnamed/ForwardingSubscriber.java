/*
 * Applies mapper to each value and forwards the results, the subscription and the terminal signals
 * to downstream.
 */
package unnamed;

/** Passes each value on to downstream through the mapper. */
public final class ForwardingSubscriber implements SubscriberHandle {
    public final byte kind;
    public final SubscriberHandle downstream;
    public final TaggedHolder mapper;
    private boolean done;

    public ForwardingSubscriber(SubscriberHandle downstream, TaggedHolder mapper, byte kind) {
        this.kind = kind;
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public void onSubscribe(Object subscription) {
        downstream.onSubscribe(subscription);
    }

    @Override
    public void onNext(Object value) {
        if (done) {
            return;
        }
        Object mapped;
        try {
            mapped = mapper.apply(value);
        } catch (Throwable e) {
            // A throwing mapper ends the stream: done drops every later value, error and
            // completion, so downstream gets exactly one terminal signal. For example, values a
            // and b followed by a failure on c yield mapped a, mapped b, then onError.
            done = true;
            downstream.onError(e);
            return;
        }
        downstream.onNext(mapped);
    }

    @Override
    public void onError(Throwable error) {
        if (done) {
            return;
        }
        downstream.onError(error);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        downstream.onComplete();
    }
}
