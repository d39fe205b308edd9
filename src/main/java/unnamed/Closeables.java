package unnamed;

import java.io.Closeable;

/**
 * Closes a resource after an earlier failure without losing either exception.
 */
public final class Closeables {
    /** Closes after a failure; a failure while closing is added to the first as suppressed. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
            // cause must be non-null whenever close can throw. The close failure is attached to
            // cause and never replaces it.
            cause.addSuppressed(t);
        }
    }

    public static void closeWithSuppressed(Closeable closeable, Throwable cause) {
        closeFinally(closeable, cause);
    }
}
