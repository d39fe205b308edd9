/*
 * Passes a series-card click position unchanged to onItemSelected.
 */
package unnamed;

/** Told the position of the series card clicked in a series grid. */
public interface SeriesItemListener extends ItemSelectedListener {
    default void onItemClick(int position) {
        onItemSelected(position);
    }
}
