/*
 * Signals text that an encoding cannot decode, as a checked IOException.
 */
package unnamed;

import java.io.IOException;

/** Text that is not valid in an encoding. */
public final class CodecException extends IOException {
    public CodecException(String message) {
        super(message);
    }
}
