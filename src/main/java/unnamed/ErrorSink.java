/*
 * A last-resort handler whose single method receives the unhandled error.
 */
package unnamed;

/** Takes an error nobody else handled. */
public interface ErrorSink {
    void handleError(Throwable error);
}
