/*
 * Thin FilterInputStream that passes every read and close through to the wrapped stream.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

/** The body of a raw HTTP response, read as it arrives. */
public final class ResponseBodyStream extends FilterInputStream {
    public ResponseBodyStream(InputStream in) {
        super(in);
    }
}
