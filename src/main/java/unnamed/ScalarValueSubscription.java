/*
 * Delivers one held value to a subscriber on demand.
 */
package unnamed;

/** Emits one value and completes on the first positive request. */
public final class ScalarValueSubscription implements UpstreamSubscription {

    public final DownstreamSubscriber subscriber;
    public final Object value;
    public boolean finished;

    public ScalarValueSubscription(DownstreamSubscriber subscriber, Object value) {
        this.subscriber = subscriber;
        this.value = value;
    }

    @Override
    public void request(long n) {
        // finished is set before onNext, so a request made from inside onNext finds it true and
        // cannot emit twice; requests of zero or less are ignored.
        if (n > 0 && !finished) {
            finished = true;
            subscriber.onNext(value);
            subscriber.onComplete();
        }
    }

    @Override
    public void cancel() {
        // If cancel comes before any positive request, nothing is ever sent, not even onComplete.
        finished = true;
    }
}
