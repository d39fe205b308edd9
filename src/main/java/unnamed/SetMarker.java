package unnamed;

/** Marks a collection view that callers may change. */
public interface SetMarker {
}
