package unnamed;

/** Marks the arguments of the action for moving the window. */
public final class WindowMoveAction {
}
