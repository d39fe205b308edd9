/*
 * A TextView that keeps its menu item, the invoker that runs the item and the popup callback.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.widget.TextView;

/** An action bar item shown as a button; forwards long presses to its popup. */
public class ActionMenuItemView extends TextView {
    public MenuItem mItemData;
    public MenuItemInvoker mItemInvoker;
    public ItemPopupCallback mPopupCallback;

    public ActionMenuItemView(Context context) {
        super(context);
    }
}
