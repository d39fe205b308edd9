/*
 * A single callback with no arguments, called from ReleaseTask.run.
 */
package unnamed;

/** Told once a loader has released its engine. */
public interface ReleaseListener {
    void onReleased();
}
