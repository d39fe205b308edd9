/*
 * Receives the result on success or the throwable on failure.
 */
package unnamed;

/** The outcome of an asynchronous call. */
public interface AsyncResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
