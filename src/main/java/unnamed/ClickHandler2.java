/*
 * Reports a click on a list item by its position index.
 */
package unnamed;

/** Receives a click on the item at a list position. */
public interface ClickHandler2 {
    void onItemClick(int position);
}
