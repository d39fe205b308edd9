/*
 * The text overload wraps its message in an IllegalStateException, so implementers write only the
 * Throwable overload.
 */
package unnamed;

public interface ErrorListener {
    void onError(Throwable throwable);

    default void onError(String message) {
        onError(new IllegalStateException(message));
    }
}
