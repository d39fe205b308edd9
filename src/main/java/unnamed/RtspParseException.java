/*
 * Signals an RTSP or SDP text that failed to parse; createMalformed is the factory the parsers
 * throw through, and it keeps the optional cause.
 */
package unnamed;

import java.io.IOException;

/** An RTSP or SDP message that could not be parsed. */
public final class RtspParseException extends IOException {
    public RtspParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public static RtspParseException createMalformed(String message, Throwable cause) {
        return new RtspParseException(message, cause);
    }
}
