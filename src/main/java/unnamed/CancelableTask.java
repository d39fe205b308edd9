/*
 * A single-method interface for stopping a task that is already running.
 */
package unnamed;

/** A running task that can be cancelled. */
public interface CancelableTask {
    void cancel();
}
