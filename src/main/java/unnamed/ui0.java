/*
 * A DecoderException subtype carrying a message and cause for this code's decoder failures.
 */
package unnamed;

import androidx.media3.decoder.DecoderException;

/** A decoder failure. */
public class ui0 extends DecoderException {
    public ui0(String message, Throwable cause) {
        super(message, cause);
    }
}
