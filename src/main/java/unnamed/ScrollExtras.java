package unnamed;

/** Marks the arguments of the action for setting the text. */
public final class ScrollExtras {
}
