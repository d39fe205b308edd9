/*
 * Runs once to push its value and then completion to the observer, using its own AtomicInteger
 * state so that dispose can cut in.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Delivers one value and then completion to an observer, unless disposed first. */
public final class ValueSubscription extends AtomicInteger implements DisposableResource, Runnable {
    private static final int START = 0;
    private static final int ON_NEXT = 2;
    private static final int DONE = 3;

    public final ValueObserver observer;
    public final Object value;

    public ValueSubscription(ValueObserver observer, Object value) {
        this.observer = observer;
        this.value = value;
    }

    @Override
    public final void run() {
        // Only the thread that wins the START to ON_NEXT swap emits, so a second run, or one after
        // dispose, does nothing.
        if (get() == START && compareAndSet(START, ON_NEXT)) {
            observer.onNext(value);
            // Rechecked because a dispose during onNext sets DONE, which suppresses onComplete.
            if (get() == ON_NEXT) {
                lazySet(DONE);
                observer.onComplete();
            }
        }
    }

    @Override
    public final void dispose() {
        set(DONE);
    }
}
