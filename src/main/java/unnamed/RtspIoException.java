/*
 * An IOException subtype, so RTSP failures can be caught like any I/O error.
 */
package unnamed;

import java.io.IOException;

/** An RTSP session failure. */
public class RtspIoException extends IOException {
    public RtspIoException(String message) {
        super(message);
    }

    public RtspIoException(Throwable cause) {
        super(cause);
    }
}
