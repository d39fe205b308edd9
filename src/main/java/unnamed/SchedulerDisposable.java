/*
 * A handle counts as disposed once its held value is null: dispose swaps in null atomically, and
 * from then on isDisposed returns true. A handle built with null counts as disposed from the
 * start.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** A handle holding a value until disposed; disposing clears it once. */
public final class SchedulerDisposable extends AtomicReference<Object> implements ResultHandle {
    public SchedulerDisposable(Object value) {
        super(value);
    }

    public final void dispose() {
        getAndSet(null);
    }

    public final boolean isDisposed() {
        return get() == null;
    }
}
