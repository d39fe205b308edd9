/*
 * Defines a callback for the selection at a list position.
 */
package unnamed;

/** Told of the item selected at a position. */
public interface PositionListener {
    void onItemSelected(int pos);
}
