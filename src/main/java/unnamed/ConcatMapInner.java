/*
 * Stands between ConcatMapSubscriberBase and each inner source in turn. The downstream's requests
 * accumulate in requested and are passed to whichever inner subscription is current. Each
 * delivered item lowers the count, so unspent demand carries over to the next source. Items,
 * errors and completion go back to the parent.
 */
package unnamed;

/** Subscribes to one inner source for ConcatMapSubscriberBase, carrying the downstream's demand across sources. */
public final class ConcatMapInner implements DownstreamSubscriber {

    public final ConcatMapSubscriberBase parent;
    public UpstreamSubscription current;
    public long requested;
    public boolean unbounded;
    public boolean cancelled;

    public ConcatMapInner(ConcatMapSubscriberBase parent) {
        this.parent = parent;
    }

    public void setSubscription(UpstreamSubscription s) {
        // After cancel, any newly arriving source is cancelled at once.
        if (cancelled) {
            s.cancel();
            return;
        }
        current = s;
        // The new source gets all demand still outstanding; for example, 5 requested and 3
        // delivered by the previous source leaves 2.
        if (requested > 0) s.request(requested);
    }

    public void request(long n) {
        // A sum that overflows goes negative and is capped at Long.MAX_VALUE, which then counts as
        // unbounded.
        requested = requested + n < 0 ? Long.MAX_VALUE : requested + n;
        unbounded = requested == Long.MAX_VALUE;
        // Only the new amount n is forwarded, because the current source already got the earlier
        // demand.
        if (current != null) current.request(n);
    }

    public void cancel() {
        cancelled = true;
        if (current != null) current.cancel();
    }

    @Override
    public void onSubscribe(UpstreamSubscription s) {
        setSubscription(s);
    }

    @Override
    public void onNext(Object t) {
        // Unbounded demand is never decremented, so it stays at MAX_VALUE.
        if (!unbounded) requested--;
        parent.innerNext(t);
    }

    @Override
    public void onError(Throwable t) {
        parent.innerError(t);
    }

    @Override
    public void onComplete() {
        parent.innerDone();
    }
}
