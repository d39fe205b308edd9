package unnamed;

/** Marks the arguments of the action for moving at a granularity (next or previous). */
public final class MovementAction {
}
