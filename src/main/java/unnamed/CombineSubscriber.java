/*
 * Gathers the first value from each of n sources, using one Inner per source index. Once the
 * shared counter reaches zero, it hands downstream a copy of the values array. The counter also
 * allows only one terminal event: the first error or empty completion swaps it to zero and marks
 * the other inners done, so no later value or end reaches downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Combines one value from each of n sources: once all have one, downstream gets them as an array,
 * in source order. The count is the sources still awaited; 0 once done or disposed.
 */
public final class CombineSubscriber extends AtomicInteger {
    public final SubscriberHandle downstream;
    public final FileOpener combiner;
    public final Object[] values;
    public final Inner[] innerSubscribers;

    public CombineSubscriber(SubscriberHandle downstream, int n, FileOpener combiner) {
        super(n);
        this.downstream = downstream;
        this.combiner = combiner;
        values = new Object[n];
        innerSubscribers = new Inner[n];
        for (int i = 0; i < n; i++) innerSubscribers[i] = new Inner(this, i);
    }

    /** Marks every inner subscriber but index done, so their later events are dropped. */
    public void cancelOthers(int index) {
        for (int i = 0; i < innerSubscribers.length; i++) {
            if (i != index) innerSubscribers[i].done = true;
        }
    }

    public static final class Inner implements SubscriberHandle {
        public final CombineSubscriber parent;
        public final int index;
        public boolean done;

        public Inner(CombineSubscriber parent, int index) {
            this.parent = parent;
            this.index = index;
        }

        @Override
        public void onSubscribe(Object subscription) {
        }

        @Override
        public void onNext(Object value) {
            if (done) return;
            // done is set first, so a source's second value is dropped and each source counts only
            // once.
            done = true;
            parent.values[index] = value;
            // If an error or completion has already zeroed the counter, this goes to -1 rather
            // than 0, so nothing is emitted. With n = 3 the count runs 3, 2, 1, 0, and the third
            // value sends [v0, v1, v2].
            if (parent.decrementAndGet() == 0) {
                // A copy is sent, so the array downstream holds can't change under later writes to
                // values.
                parent.downstream.onNext(parent.values.clone());
                parent.downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable error) {
            if (done) return;
            done = true;
            // getAndSet lets only the first terminal event through; any later one reads 0 and is
            // dropped.
            if (parent.getAndSet(0) > 0) {
                parent.cancelOthers(index);
                parent.downstream.onError(error);
            }
        }

        @Override
        public void onComplete() {
            // A source that completes without a value leaves nothing to combine.
            if (done) return;
            done = true;
            if (parent.getAndSet(0) > 0) {
                parent.cancelOthers(index);
                parent.downstream.onComplete();
            }
        }
    }
}
