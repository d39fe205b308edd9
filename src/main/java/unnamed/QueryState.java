package unnamed;

/** Set on a quick-search list when the screen offers a search over all titles. */
public interface QueryState {
}
