package unnamed;

/** Told when a service connection fails; a listener that only tracks connections ignores it. */
public interface ConnectionFailureListener {
    default void onConnectionFailed(ConnectionFailure failure) {
    }
}
