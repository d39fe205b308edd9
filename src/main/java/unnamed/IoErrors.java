/*
 * Throws checked exceptions without declaring them, through an unchecked generic cast.
 */
package unnamed;

import java.io.IOException;

public final class IoErrors {
    /** Throws an IOException with message, unchecked at the call site. */
    public static void raise(String message) {
        IoErrors.<RuntimeException>sneaky(new IOException(message));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Throwable> void sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
