/*
 * Inner subscriber of a flat-map operator: each instance subscribes to one inner source and hands
 * its items to the parent FlatMapSubscriber. It first asks for fusion, then requests prefetch
 * items and replenishes them in batches. An item goes straight downstream when the parent's work
 * counter is free, demand exists and nothing is queued. Otherwise it goes into this inner's queue
 * for the parent's drain loop. The AtomicReference holds the upstream subscription, which dispose
 * cancels.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapInner extends AtomicReference<UpstreamSubscription> implements ItemSubscriber, DisposableResource {
    public final long index;
    public final int prefetch;
    public final int limit;
    public final FlatMapSubscriber parent;
    public volatile SimpleQueue queue;
    public long produced;
    public int fusionMode;
    public volatile boolean done;

    public FlatMapInner(FlatMapSubscriber parent, long index) {
        this.index = index;
        this.parent = parent;
        this.prefetch = parent.bufferSize;
        // The replenish threshold is a quarter of prefetch; for example, a buffer size of 128
        // gives a limit of 32.
        this.limit = prefetch >> 2;
    }

    @Override
    public void dispose() {
        SubscriptionUtils.cancel(this);
    }

    @Override
    public void onSubscribe(UpstreamSubscription s) {
        // setOnce ignores a second subscription, so fusion setup and the first request happen at
        // most once.
        if (SubscriptionUtils.setOnce(this, s)) {
            if (s instanceof FusedQueueSubscription) {
                FusedQueueSubscription qs = (FusedQueueSubscription) s;

                // A result of 1 makes the fused queue the whole input: done is set and the parent
                // drains with no request made. A result of 2 keeps the queue and still requests
                // prefetch below.
                int m = qs.requestFusion(7);
                if (m == 1) {
                    fusionMode = m;
                    queue = qs;
                    done = true;
                    parent.drain();
                    return;
                }
                if (m == 2) {
                    fusionMode = m;
                    queue = qs;
                }
            }

            s.request(prefetch);
        }
    }

    @Override
    public void onNext(Object t) {
        // In fusion mode 2 the item is already in the fused queue, so this only triggers a drain.
        if (fusionMode != 2) {
            FlatMapSubscriber p = parent;
            // The parent's own int value is a work-in-progress counter; the thread that moves it
            // from 0 to 1 may emit directly.
            if (p.get() == 0 && p.compareAndSet(0, 1)) {
                long r = p.requested.get();
                SimpleQueue q = queue;
                // Emits directly only when there is demand and an empty queue, so a new item never
                // overtakes items already queued.
                if (r != 0L && (q == null || q.isEmpty())) {
                    p.downstream.onNext(t);
                    // Long.MAX_VALUE stands for unbounded demand and is never decremented.
                    if (r != Long.MAX_VALUE) {
                        p.requested.decrementAndGet();
                    }
                    e(1);
                } else {
                    if (q == null) {
                        q = queue;
                        if (q == null) {
                             q = new ArrayQueue(p.bufferSize);
                             queue = q;
                        }
                    }
                    if (!q.offer(t)) {
                        p.onError(new BackpressureException("Inner queue full?!"));
                        return;
                    }
                }
                // A result of 0 means no other thread signalled work meanwhile, so the call ends.
                // Otherwise drainLoop handles the pending work.
                if (p.decrementAndGet() == 0) {
                    return;
                }
            } else {
                SimpleQueue q = queue;
                if (q == null) {
                    q = new ArrayQueue(p.bufferSize);
                    queue = q;
                }
                if (!q.offer(t)) {
                    p.onError(new BackpressureException("Inner queue full?!"));
                    return;
                }
                // Only the thread that raises the counter from 0 enters drainLoop; the others
                // leave their item queued for it.
                if (p.getAndIncrement() != 0) {
                    return;
                }
            }
            p.drainLoop();
        } else {
            parent.drain();
        }
    }

    @Override
    public void onComplete() {
        done = true;
        parent.drain();
    }

    @Override
    public void onError(Throwable t) {
         // Stores the cancelled marker without calling cancel, because this source has already
         // signalled its error.
         lazySet(SubscriptionUtils.CANCELLED);
        FlatMapSubscriber p = parent;
        ErrorCollector c = p.errors;
        // When addError accepts the error, the main upstream is cancelled and the cancelled marker
        // array is swapped in, so every current inner is disposed. When addError rejects it, the
        // error goes to RxErrorReporter instead.
        if (ErrorHelper.addError(c, t)) {
            done = true;
            p.upstream.a();
            for (FlatMapInner inner : (FlatMapInner[]) p.subscribers.getAndSet(FlatMapSubscriber.CANCELLED_SUBSCRIBERS)) {
                inner.dispose();
            }
            p.drain();
        } else {
            RxErrorReporter.reportError(t);
        }
    }

    /**
     * Counts consumed items and requests more once the count reaches limit. For example, with
     * limit 32 the first 31 items only accumulate, and the 32nd requests 32 and resets the count.
     * Nothing is counted in fusion mode 1.
     */
    public void e(long n) {
        if (fusionMode != 1) {
            long p = produced + n;
            if (p >= limit) {
                produced = 0;
                get().request(p);
            } else {
                produced = p;
            }
        }
    }
}
