package unnamed;

/** Marks the arguments of the action for scrolling to a position. */
public final class ScrollPositionAction {
}
