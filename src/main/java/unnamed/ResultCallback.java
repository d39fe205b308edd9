/*
 * Receives an operation's outcome: the result on success, or the exception on failure.
 */
package unnamed;

public interface ResultCallback {

    void onSuccess(Object result);

    void onFailure(Exception exception);
}
