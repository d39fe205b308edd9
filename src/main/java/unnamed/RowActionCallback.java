package unnamed;

import java.util.ArrayList;

/**
 * What the item dialog of a home row acts on: the clicked position in a copy of the row's items,
 * and the row's handler.
 */
public final class RowActionCallback {
    public final byte kind;
    public final int position;
    public final ArrayList<HomeRowItem> items;
    public final HomeRowHandler handler;

    public RowActionCallback(byte kind, int position, ArrayList<HomeRowItem> items, HomeRowHandler handler) {
        this.kind = kind;
        this.position = position;
        this.items = items;
        this.handler = handler;
    }
}
