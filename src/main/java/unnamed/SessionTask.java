/*
 * One callback that applies a session command to a controller handle.
 */
package unnamed;

/** A session command run against a controller. */
public interface SessionTask {
    void handleCommand(ControllerHandle controller);
}
