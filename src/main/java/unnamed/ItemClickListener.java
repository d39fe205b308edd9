/*
 * A single-method listener, so a lambda can receive the clicked position.
 */
package unnamed;

/** A list item was clicked at a position. */
public interface ItemClickListener {
    void onItemClick(int position);
}
