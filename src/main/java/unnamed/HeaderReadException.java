/*
 * An IOException that carries only a message.
 */
package unnamed;

import java.io.IOException;

/** An image header could not be read. */
public final class HeaderReadException extends IOException {
    public HeaderReadException(String message) {
        super(message);
    }
}
