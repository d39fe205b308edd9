/*
 * Single callback that receives the index of the chosen list entry.
 */
package unnamed;

/** Told the position of the item picked in a list. */
public interface ItemSelectedListener {
    void onItemSelected(int position);
}
