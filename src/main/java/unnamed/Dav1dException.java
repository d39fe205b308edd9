/*
 * A media3 DecoderException carrying only a message, with no cause.
 */
package unnamed;

import androidx.media3.decoder.DecoderException;

/** A failure of the AV1 (dav1d) decoder. */
public final class Dav1dException extends DecoderException {
    public Dav1dException(String message) {
        super(message);
    }
}
