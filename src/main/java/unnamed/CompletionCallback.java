/*
 * Five independent notifications: success data, a failure exception, a finished load result,
 * request completion with its listener, and an error.
 */
package unnamed;

/** Told how a load or request ended. */
public interface CompletionCallback {
    void reportSuccess(Object data);

    void reportFailure(Exception error);

    void onLoadFinished(Object result);

    void onRequestComplete(Object listener);

    void onError(Throwable error);
}
