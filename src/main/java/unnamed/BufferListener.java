/*
 * Two failure callbacks, one taking a Throwable and one taking a LoadError, both empty by default.
 */
package unnamed;

/** Failure callbacks of a load; implementers override the ones they handle. */
public interface BufferListener {
    default void onFailure(Throwable error) {
    }

    default void onLoadFailed(LoadError error) {
    }
}
