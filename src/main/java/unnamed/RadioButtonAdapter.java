/*
 * Holds the items and the checked id; notifyChanged exposes notifyDataSetChanged as a final
 * method.
 */
package unnamed;

import java.util.ArrayList;

/** A list of radio buttons; the checked one is remembered by item id. */
public abstract class RadioButtonAdapter extends xq3 {
    public ArrayList items;
    public int selectedId;

    public final void notifyChanged() {
        notifyDataSetChanged();
    }
}
