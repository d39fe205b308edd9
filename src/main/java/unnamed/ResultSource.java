package unnamed;

/** Where a ResultListener's results come from. */
public interface ResultSource {
}
