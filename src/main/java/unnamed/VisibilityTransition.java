package unnamed;

/** A transition that shows or hides views, keeping a hiding view in an overlay while it animates. */
public abstract class VisibilityTransition extends SceneTransition {
}
