/*
 * Maps each upstream item to a source with mapper and subscribes to those sources one after
 * another, forwarding their values downstream. drain uses the counter inherited from the base
 * class so only one caller runs its loop, while later callers only add to the count. The active
 * flag stops polling while an inner source runs, and innerError clears it. onError and innerError
 * put errors in the shared errors holder and call drain. delayErrors decides whether an error ends
 * the stream at once or waits until the queue is drained.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ConcatMapSubscriber extends ConcatMapSubscriberBase {

    public final DownstreamSubscriber downstream;

    public final boolean delayErrors;

    public ConcatMapSubscriber(DownstreamSubscriber actual, Mapper mapper, boolean delayErrors) {
        super(mapper);
        this.downstream = actual;
        this.delayErrors = delayErrors;
    }

    @Override
    public void drain() {
        // A nonzero count means another call is already draining; this call's increment makes that
        // loop run one more pass instead.
        if (getAndIncrement() != 0) {
            return;
        }

        for (;;) {
            if (cancelled) {
                return;
            }
            if (!active) {
                // done is read before polling, so an empty poll with d true means no more items
                // can arrive.
                boolean d = done;

                // Without delayErrors a recorded error ends the stream once upstream is done, even
                // if items are still queued.
                if (d && !delayErrors && errors.get() != null) {
                    downstream.onError(Protected2.terminate(errors));
                    return;
                }

                Object t;

                try {
                    t = queue.poll();
                } catch (Throwable ex) {
                    // A failing poll cancels upstream and emits every recorded error as a single
                    // terminal error.
                    QrCodeEncoder.throwIfFatal(ex);
                    upstream.cancel();
                    Protected2.addThrowable(errors, ex);
                    Throwable ex2 = Protected2.terminate(errors);
                    downstream.onError(ex2);
                    return;
                }

                boolean empty = t == null;

                if (d && empty) {
                    Throwable ex = Protected2.terminate(errors);
                    if (ex != null) {
                        downstream.onError(ex);
                    } else {
                        downstream.onComplete();
                    }
                    return;
                }
                if (!empty) {
                    PublisherSource p;

                    try {
                        p = (PublisherSource) mapper.apply(t);
                    } catch (Throwable ex) {
                        QrCodeEncoder.throwIfFatal(ex);
                        upstream.cancel();
                        Protected2.addThrowable(errors, ex);
                        downstream.onError(Protected2.terminate(errors));
                        return;
                    }

                    // request a new batch from upstream once the limit has been consumed
                    if (sourceMode != 1) {
                        // Example: with limit 3, the third consumed item resets consumed to 0 and
                        // requests 3 more items. This step is skipped when sourceMode is 1.
                        int c = consumed + 1;
                        if (c == limit) {
                            consumed = 0;
                            upstream.request(c);
                        } else {
                            consumed = c;
                        }
                    }

                    // A Callable source is evaluated in place instead of subscribed to. A null
                    // result moves on to the next queued item, and when inner is unbounded the
                    // value is emitted directly without setting active.
                    if (p instanceof Callable) {
                        @SuppressWarnings("unchecked") Callable<Object> callable = (Callable<Object>) p;
                        Object v;

                        try {
                            v = callable.call();
                        } catch (Throwable ex) {
                            QrCodeEncoder.throwIfFatal(ex);
                            Protected2.addThrowable(errors, ex);

                            if (!delayErrors) {
                                upstream.cancel();
                                downstream.onError(Protected2.terminate(errors));
                                return;
                            }

                            // With delayErrors the error stays recorded and the item counts as
                            // having produced nothing.
                            v = null;
                        }

                        if (v == null) {
                            continue;
                        }

                        if (inner.unbounded) {
                            downstream.onNext(v);
                            continue;
                        } else {
                            active = true;
                            inner.setSubscription(new ScalarValueSubscription(inner, v));
                        }
                    } else {
                        active = true;
                        p.subscribe(inner);
                    }
                }
            }

            // The loop exits only if no other drain call arrived during this pass.
            if (decrementAndGet() == 0) {
                break;
            }
        }
    }

    @Override
    public void cancel() {
        // The flag makes repeated calls cancel inner and upstream only once.
        if (!cancelled) {
            cancelled = true;
            inner.cancel();
            upstream.cancel();
        }
    }

    @Override
    public void request(long n) {
        inner.request(n);
    }

    @Override
    public void innerError(Throwable ex) {
        // If addThrowable refuses the error, it goes to AnimatorFactory.reportError instead.
        // Otherwise, without delayErrors, upstream is cancelled and done is set, so the next drain
        // emits the error.
        if (Protected2.addThrowable(errors, ex)) {
            if (!delayErrors) {
                upstream.cancel();
                done = true;
            }
            active = false;
            drain();
        } else {
            AnimatorFactory.reportError(ex);
        }
    }

    @Override
    public void innerNext(Object value) {
        downstream.onNext(value);
    }

    @Override
    public void subscribeDownstream() {
        downstream.onSubscribe(this);
    }

    @Override
    public void onError(Throwable t) {
        // Marks upstream as finished. drain then emits the error at once or after the queue
        // empties, depending on delayErrors.
        if (Protected2.addThrowable(errors, t)) {
            done = true;
            drain();
        } else {
            AnimatorFactory.reportError(t);
        }
    }
}
