package unnamed;

/** Marks the arguments of the action for setting the progress. */
public final class ProgressAction {
}
