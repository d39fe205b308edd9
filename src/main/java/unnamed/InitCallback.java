/*
 * Both methods default to doing nothing, so implementers override only the outcome they need.
 */
package unnamed;

/** Told when the compat registry finishes loading. */
public interface InitCallback {
    default void onInitialized() {
    }

    default void onFailed(Throwable error) {
    }
}
