package unnamed;

/** Marks a callback that is told about a view. */
public interface ViewCallback {
}
