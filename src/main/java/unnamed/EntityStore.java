package unnamed;

/** Stores entities. */
public interface EntityStore {
}
