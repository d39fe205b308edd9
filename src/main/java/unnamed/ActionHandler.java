/*
 * Implemented by screens that hide their progress bar once a load ends.
 */
package unnamed;

/** Told when a load that shows a progress bar has finished. */
public interface ActionHandler {
    void hideProgressBar();
}
