/*
 * Subscribes each upstream item's mapped s50 source through a kk2 consumer tracked in innerSet,
 * and signals completion to a completable downstream. The AtomicInteger value counts pending
 * sources: 1 for the upstream plus one per item mapped. c() decrements it, and the call that
 * reaches zero sends either the error collected in errors or completion. onError records the
 * error, cancels upstream and inner sources, and zeroes the count so only one terminal signal goes
 * out. drain and drainLoop use the same counter to run a single polling pass over the subscribers
 * array.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps each item to an inner source and completes once the upstream and all
 * inner sources have completed. The counter starts at 1 for the upstream.
 */
public final class FlatMapSubscriber extends AtomicInteger implements ft0, j83 {
    public final pp3 mapper;
    public final f70 innerSet;
    public final yj errors;
    public final a60 downstream;
    public ft0 upstream;
    public volatile boolean done;
    public static final FlatMapInner[] CANCELLED_SUBSCRIBERS = new FlatMapInner[0];
    public final int bufferSize = 128;
    // A completable downstream never requests, so demand is unbounded.
    public final AtomicLong requested = new AtomicLong(Long.MAX_VALUE);
    public final AtomicReference<FlatMapInner[]> subscribers = new AtomicReference<>(new FlatMapInner[0]);

    public FlatMapSubscriber(a60 downstream, pp3 mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
        this.errors = new yj();
        this.innerSet = new f70((byte) 0);
        // The initial 1 stands for the upstream itself, so inner completions alone cannot reach
        // zero while items may still arrive.
        lazySet(1);
    }

    @Override
    public final void g(ft0 d) {
        // The downstream receives this subscriber only when it0.f accepts the new upstream.
        if (it0.f(this.upstream, d)) {
            this.upstream = d;
            downstream.g(this);
        }
    }

    @Override
    public final void b(Object t) {
        s50 inner;

        try {
            // A mapper failure cancels upstream and goes through onError before the count is
            // raised.
            inner = (s50) mapper.apply_2(t);
        } catch (Throwable e) {
            j32.q(e);
            upstream.a();
            onError(e);
            return;
        }

        // The count is raised before subscribing, so a completion arriving during inner.c cannot
        // drop it to zero while this item is still pending.
        getAndIncrement();

        kk2 consumer = new kk2(this, (byte) 2);
        // After a() has set done, or when innerSet refuses the consumer, the inner source is never
        // subscribed.
        if (!done && innerSet.b(consumer)) {
            inner.c(consumer);
        }
    }

    @Override
    public final void onError(Throwable t) {
        if (h11.a(errors, t)) {
            a();
            // getAndSet(0) lets only the first recorded error reach downstream. Later c() calls
            // then take the count below zero and so never match zero again.
            if (getAndSet(0) > 0) {
                downstream.onError(h11.b(errors));
            }
        } else {
            ti6.o(t);
        }
    }

    @Override
    public final void c() {
        // Upstream plus two inner sources raise the count from 1 to 3. The third c() brings it to
        // 0 and emits the terminal signal.
        if (decrementAndGet() == 0) {
            Throwable ex = h11.b(errors);
            if (ex != null) {
                downstream.onError(ex);
            } else {
                downstream.c();
            }
        }
    }

    @Override
    public final void a() {
        // done is set first so that items still arriving in b stop subscribing new inner sources.
        done = true;
        upstream.a();
        innerSet.a();
    }

    public void drain() {
        // Only the caller that finds the counter at zero runs the loop; concurrent callers just
        // add to it.
        if (getAndIncrement() == 0) {
            drainLoop();
        }
    }

    public void drainLoop() {
        int missed = 1;
        do {
            for (FlatMapInner inner : subscribers.get()) {
                SimpleQueue q = inner.queue;
                // Each polled value is acknowledged with inner.e(1). The outer loop repeats,
                // subtracting what it handled, until no further drain calls arrived meanwhile.
                for (Object v; q != null && (v = q.poll()) != null; inner.e(1)) {
                    downstream.onNext(v);
                }
            }
        } while ((missed = addAndGet(-missed)) != 0);
    }
}
