/*
 * Callback contract that receives a result handle, an error, or a completion signal.
 */
package unnamed;

public interface ResultListener {
    void onResult(ResultHandle handle);

    void onError(Throwable throwable);

    void onComplete();
}
