/*
 * One method with no arguments and no result.
 */
package unnamed;

/** Told that a task was cancelled. */
public interface CancelCallback {
    void onDone();
}
