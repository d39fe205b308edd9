/*
 * Every method defaults to a no-op, so an implementer overrides only the events it cares about and
 * ignores the rest.
 */
package unnamed;

/** Told when a service connection fails; a listener that only tracks connections ignores it. */
public interface ConnectionFailureListener {
    default void onConnectionFailed(ConnectionFailure failure) {
    }

    default void setPendingResult(com.google.android.gms.common.ConnectionResult result) {
    }

    default void setDefaultResult(android.os.Bundle hint) {
    }

    default void onSuspended(int cause) {
    }
}
