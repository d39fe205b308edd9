/*
 * Holds a position for a BaseActivity, starting at -1 until it is set.
 */
package unnamed;

public final class SelectionState {
    public int position;
    public final BaseActivity source;

    public SelectionState(BaseActivity source) {
        this.source = source;
        this.position = -1;
    }
}
