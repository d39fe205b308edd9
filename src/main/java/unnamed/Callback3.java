/*
 * Declares callbacks for a result, readiness with a cancellation handle, and failure.
 */
package unnamed;

public interface Callback3 {
    void onSuccess(Object symbol);
    void onReady(Cancellable cancellationSignal);
    void onError(Throwable throwable);
}
