/*
 * Immutable holder of a single byte that describes a location state.
 */
package unnamed;

/** The last location state a location watcher saw. */
public final class LocationState {
    public final byte kind;

    public LocationState(byte kind) {
        this.kind = kind;
    }
}
