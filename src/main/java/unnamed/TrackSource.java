/*
 * Immutable wrapper around one LazyLoader, set once at construction.
 */
package unnamed;

/** Holds the loader of the factory its tracks come from. */
public final class TrackSource {
    public final LazyLoader loader;

    public TrackSource(LazyLoader loader) {
        this.loader = loader;
    }
}
