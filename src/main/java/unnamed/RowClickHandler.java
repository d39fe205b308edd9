/*
 * Bundles a MediaClickHandler.Listener with a row holder; both are fixed at construction.
 */
package unnamed;

/** Forwards a poster click to the screen; the row is wherever the row's holder now is. */
public final class RowClickHandler {
    public final MediaClickHandler.Listener listener;
    public final ViewHolderBase rowHolder;

    public RowClickHandler(MediaClickHandler.Listener listener, ViewHolderBase rowHolder) {
        this.listener = listener;
        this.rowHolder = rowHolder;
    }
}
