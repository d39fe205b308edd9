package unnamed;

/** Owns the requests sent for it. */
public interface RequestOwner {
}
