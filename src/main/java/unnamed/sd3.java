/*
 * An IOException subtype for unparsable data, so callers can tell it apart from read failures.
 */
package unnamed;

import java.io.IOException;

/** Loaded data that could not be parsed. */
public class sd3 extends IOException {
    public sd3(String message, Throwable cause) {
        super(message, cause);
    }
}
