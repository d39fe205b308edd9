/*
 * Static helpers that only throw, raising state, I/O and argument failures.
 */
package unnamed;

import java.io.IOException;

/** Outlined throws. */
public final class ErrorReporter {
    private ErrorReporter() {}

    /** Throws IllegalStateException(prefix + subject + message). */
    public static void fail(Object subject, String message, String prefix) {
        throw new IllegalStateException(prefix + subject + message);
    }

    /**
     * This is the one checked exception here, so callers must declare or catch IOException.
     */
    public static void report(String message) throws IOException {
        throw new IOException(message);
    }

    /**
     * The exception carries no message.
     */
    public static void f() {
        throw new IllegalArgumentException();
    }
}
