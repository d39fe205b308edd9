/*
 * Holds the items, the filter result, a listener and one selected row.
 */
package unnamed;

import java.util.ArrayList;

/** A filterable list of groups with one selected; filter maps shown rows to items. */
public abstract class GroupAdapter extends xq3 {
    public ArrayList items;
    public FilterResult filter;
    public IntListener listener;
    /**
     * A value of -1 means no row is selected.
     */
    public int selectedPos = -1;

    public final void select(int position) {
        selectedPos = position;
        // Redraws every row so the old and new selections both update.
        notifyDataSetChanged();
    }
}
