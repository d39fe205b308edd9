/*
 * All four callbacks default to doing nothing, so an implementer overrides only the ones it needs.
 */
package unnamed;

/** Told how a task ended; implementers override the callbacks of their role. */
public interface TaskCallback {
    default void onCompleted(Object result) {
    }

    default void reportError(Throwable error) {
    }

    default void onTaskSuccess(Object result) {
    }

    default void onTaskFailure(Throwable error) {
    }
}
