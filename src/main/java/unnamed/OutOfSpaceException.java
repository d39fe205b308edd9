/*
 * IOException subtype with several message forms: some constructors prefix fixed text about a flat
 * byte array running out of space, one appends a status code, and the rest pass a message or cause
 * straight to IOException.
 */
package unnamed;

import java.io.IOException;

public class OutOfSpaceException extends IOException {

    public OutOfSpaceException(final long position, final long limit, final int length, final IndexOutOfBoundsException cause, final byte unused) {
        // Builds, for example, "...ran out of space.: Pos: 10, limit: 8, len: 4" and keeps the
        // index error as cause.
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat("Pos: " + position + ", limit: " + limit + ", len: " + length), cause);
    }

    public OutOfSpaceException(final IndexOutOfBoundsException cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
    }

    public OutOfSpaceException(final int n, final IOException ex, final String s) {
        // With n = 404 and s = "fetch failed", the message is "fetch failed, status code: 404".
        super(s + ", status code: " + n, ex);
    }

    public OutOfSpaceException(final String s, final IndexOutOfBoundsException cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(s), cause);
    }

    public OutOfSpaceException() {
    }

    public OutOfSpaceException(final String s) {
        super(s);
    }

    public OutOfSpaceException(final String s, final Throwable cause) {
        super(s, cause);
    }

    public OutOfSpaceException(final Throwable cause) {
        super(cause);
    }
}
