/*
 * A single method, run against one SessionController.
 */
package unnamed;

/** A media session command run for one controller. */
public interface ControllerTask {
    void addQueueItem(SessionController controller);
}
