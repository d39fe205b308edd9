package unnamed;

/** Where the main view model records events. */
public interface EventLog {
}
