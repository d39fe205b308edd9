/*
 * IOException for a load that failed unexpectedly, keeping the cause.
 */
package unnamed;

import java.io.IOException;

/** A load that failed with an unexpected exception. */
public final class fe2 extends IOException {
    public fe2(Throwable cause) {
        // An IllegalStateException with message "bad" gives "Unexpected IllegalStateException:
        // bad".
        super("Unexpected " + cause.getClass().getSimpleName() + ": " + cause.getMessage(), cause);
    }
}
