/*
 * Upstream items go into a two-slot queue, and drain, supplied by a subclass, consumes them one
 * inner source at a time. Inner events come back through innerNext, innerError and innerDone. The
 * shared flags tell drain three things: done means upstream ended, cancelled means the chain was
 * cancelled, and active means an inner is still running.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Queues upstream items and runs one inner source at a time for them. The counter is the drain
 * loop's work-in-progress gate.
 */
public abstract class ConcatMapSubscriberBase extends AtomicInteger implements DownstreamSubscriber, UpstreamSubscription {

    public final Mapper mapper;
    /** Items are fetched two at a time; a new pair is requested once two were consumed. */
    public final int limit = 2;
    public final ConcatMapInner inner = new ConcatMapInner(this);
    public final ErrorCollector errors = new ErrorCollector();
    public UpstreamSubscription upstream;
    public SimpleQueue queue;
    public volatile boolean done;
    public volatile boolean cancelled;
    public volatile boolean active;
    public int consumed;
    public int sourceMode;

    public ConcatMapSubscriberBase(Mapper mapper) {
        this.mapper = mapper;
    }

    public abstract void drain();

    public abstract void innerNext(Object value);

    public abstract void innerError(Throwable t);

    /** Called once the upstream is set: hands this to the downstream. */
    public abstract void subscribeDownstream();

    /** The inner source finished: the next queued item may start. */
    public final void innerDone() {
        // active is cleared before drain runs, so drain may start the next inner.
        active = false;
        drain();
    }

    @Override
    public final void onSubscribe(UpstreamSubscription s) {
        // A second subscription is cancelled at once, so only the first upstream feeds the queue.
        if (upstream != null) {
            s.cancel();
            return;
        }
        upstream = s;
        // The queue is made before the downstream subscribes and before any request, so an item
        // arriving during those calls has somewhere to go. Its capacity of 2 matches the 2 items
        // requested.
        queue = new ArrayQueue(2);
        subscribeDownstream();
        s.request(2);
    }

    @Override
    public final void onNext(Object t) {
        // A refused offer means upstream sent more than it was asked for, so it is cancelled and
        // the error is reported.
        if (!queue.offer(t)) {
            upstream.cancel();
            onError(new IllegalStateException("Queue full?!"));
            return;
        }
        drain();
    }

    @Override
    public final void onComplete() {
        // done is set before drain, so the drain it starts sees that upstream has ended.
        done = true;
        drain();
    }
}
