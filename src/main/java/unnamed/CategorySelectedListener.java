/*
 * A callback for list screens that react to a chosen category.
 */
package unnamed;

/** Told the position of the category picked (or unlocked) in a category list. */
public interface CategorySelectedListener {
    void onItemSelected(int position);
}
