package unnamed;

/** One entry of a filter list. */
public interface FilterEntry {
}
