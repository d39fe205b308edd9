package unnamed;

/** Marks the arguments of the action for setting the selection. */
public final class TextAction {
}
