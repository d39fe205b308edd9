/*
 * Adapts SeriesItemListener by forwarding onItemSelected's position to onItemClick, so
 * implementers only write onItemClick.
 */
package unnamed;

/** A clicked card of a search result list; as a series grid listener a selection is a click. */
public interface ItemClickCallback extends SeriesItemListener {
    @Override
    void onItemClick(int position);

    @Override
    default void onItemSelected(int position) {
        onItemClick(position);
    }
}
