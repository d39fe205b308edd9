/*
 * Declares optional hooks whose defaults all throw UnsupportedOperationException. Implementers
 * must override every hook their caller uses.
 */
package unnamed;

/** Creates objects and decoder tracks, and takes decoder buffers back. */
public interface Loader {
    default Object construct() {
        throw new UnsupportedOperationException();
    }

    default ItemList createTracks(int rendererIndex, TrackSet trackSet, int[] support) {
        throw new UnsupportedOperationException();
    }

    default void releaseBuffer(OutputBuffer outputBuffer) {
        throw new UnsupportedOperationException();
    }
}
