package unnamed;

/** Marks the arguments of the action for moving to the next or previous HTML element. */
public final class HtmlNavigationAction {
}
