/*
 * An adapter base keeping items, two listeners and the selected row position; notifyChanged
 * forwards to the inherited notifyDataSetChanged.
 */
package unnamed;

/** A list with one highlighted row. */
public abstract class SelectableAdapter extends xq3 {
    public Object items;
    public Object listener;
    public Object extraListener;
    public int selectedPos;

    public final void notifyChanged() {
        notifyDataSetChanged();
    }
}
