package unnamed;

/** Where a wrapped exception came from. */
public interface ErrorSource {
}
