/*
 * Carries the IOException that prevented the connection, passed to RequestFailure as the cause.
 */
package unnamed;

import java.io.IOException;

/** No connection could be made, so there is no response at all. */
public final class ConnectionFailure extends RequestFailure {
    public ConnectionFailure(IOException cause) {
        super(cause);
    }
}
