package unnamed;

/** Where a load callback takes its data from. */
public interface LoadSource {
}
