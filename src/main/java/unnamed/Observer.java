/*
 * Both methods do nothing by default, so implementers override only what they need.
 */
package unnamed;

/** Told when a load's progress should hide and when a source's renderer is ready; both optional. */
public interface Observer {
    default void hideProgress() {
    }

    default void onRendererReady(SeekableSource seekable) {
    }
}
