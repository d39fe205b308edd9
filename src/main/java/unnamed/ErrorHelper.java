/*
 * Accumulates errors in a shared AtomicReference without locks: the first error is stored, later
 * ones are attached to it as suppressed, and terminate seals the reference with a sentinel.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Gathers errors in a reference until it is terminated. */
public final class ErrorHelper {

    static final Throwable TERMINATED = new Throwable("No further exceptions");

    /** Returns false once the reference is terminated; a later error is kept as suppressed. */
    public static boolean addError(AtomicReference<Throwable> errors, Throwable t) {
        // Loops because another thread may store an error between get and compareAndSet; the
        // thread that loses retries and attaches its error as suppressed.
        for (;;) {
            Throwable current = errors.get();
            if (current == TERMINATED) return false;
            if (current != null) {
                current.addSuppressed(t);
                return true;
            }
            if (errors.compareAndSet(null, t)) return true;
        }
    }

    /** Closes the reference to further errors and returns what it held. */
    public static Throwable terminate(AtomicReference<Throwable> errors) {
        Throwable current = errors.get();
        // A sealed reference yields the sentinel itself; otherwise getAndSet seals it and returns
        // what was held, or null if nothing was added.
        return current == TERMINATED ? current : errors.getAndSet(TERMINATED);
    }
}
