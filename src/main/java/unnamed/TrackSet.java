/*
 * Immutable carrier of one count; it holds no tracks itself.
 */
package unnamed;

/** A group of tracks offered to one renderer; length is the number of tracks. */
public final class TrackSet {
    public final int length;

    public TrackSet(int length) {
        this.length = length;
    }
}
