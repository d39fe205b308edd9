/*
 * Subclasses react to a visibility change through one abstract callback.
 */
package unnamed;

/** Told when the view it watches is shown or hidden. */
public abstract class SwitchBase {
    public abstract void onVisibilityChanged(boolean visible);
}
