/*
 * One method that takes a menu item and returns a boolean outcome.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuItemInvoker {
    boolean invokeItem(MenuItem item);
}
