/*
 * Holds a v39 marker array, kept as given, along with a kind byte.
 */
package unnamed;

/** Holds the markers it was built from, in order. */
public final class b07 {
    public final v39[] markers;
    public final byte kind;

    public b07(v39[] markers, byte kind) {
        this.markers = markers;
        this.kind = kind;
    }
}
