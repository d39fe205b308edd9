/*
 * Every callback has a default, so an implementer overrides only what it needs. isReady answers
 * true, and the other callbacks do nothing.
 */
package unnamed;

/** Told when the Cast receiver's media status is refetched. */
public interface StatusCallback {
    default void onStatusUpdated() {
    }

    default void onStatusChanged(int status) {
    }

    default boolean isReady() {
        return true;
    }

    default void onReplaced(String namespace, long requestId, long startTime, long endTime) {
    }

    default void onRequestDone(String namespace, long requestId, int statusCode, ClientInfo clientInfo, long startTime, long endTime) {
    }
}
