/*
 * A checked IOException with a fixed message that keeps the underlying failure as its cause.
 */
package unnamed;

import java.io.IOException;

/** The output ran out of room while writing. */
public final class OutputSpaceException extends IOException {
    public OutputSpaceException(Throwable cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
    }
}
