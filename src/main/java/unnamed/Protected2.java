/*
 * Forwards both calls unchanged to ErrorHelper with the caller's AtomicReference, so adding and
 * terminating share one error holder.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class Protected2 {
    public static boolean addThrowable(AtomicReference<Throwable> errors, Throwable t) {
        return ErrorHelper.addError(errors, t);
    }

    public static Throwable terminate(AtomicReference<Throwable> errors) {
        return ErrorHelper.terminate(errors);
    }
}
