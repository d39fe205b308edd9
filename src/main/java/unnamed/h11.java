/*
 * Static shortcuts into ErrorHelper: a adds an error to the shared reference, and b ends
 * collection and returns what was gathered.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class h11 {
    /** Adds an error; false once terminated. */
    public static boolean a(AtomicReference<Throwable> errors, Throwable t) {
        return ErrorHelper.addError(errors, t);
    }

    /** Terminates and returns the errors gathered. */
    public static Throwable b(AtomicReference<Throwable> errors) {
        return ErrorHelper.terminate(errors);
    }
}
