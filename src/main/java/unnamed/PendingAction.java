/*
 * A callback with no arguments and no result, run by whatever code holds it.
 */
package unnamed;

/** An action queued to run later. */
public interface PendingAction {
    void execute();
}
