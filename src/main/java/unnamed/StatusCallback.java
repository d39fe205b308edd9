package unnamed;

/** Told when the Cast receiver's media status is refetched. */
public interface StatusCallback {
    default void onStatusUpdated() {
    }
}
