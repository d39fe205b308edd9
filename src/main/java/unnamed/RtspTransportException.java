/*
 * An RtspIoException subtype carrying only a message, so callers can catch a transport refusal
 * apart from other RTSP I/O errors.
 */
package unnamed;

/** The server refused the transport a SETUP asked for (461 over UDP): retry over TCP. */
public final class RtspTransportException extends RtspIoException {
    public RtspTransportException(String message) {
        super(message);
    }
}
