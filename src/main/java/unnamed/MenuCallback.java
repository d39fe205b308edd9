/*
 * Default menu handling: a selection returns isAnyMenuItemEnabled, which is false unless
 * overridden, and a mode change calls updateMenu, which does nothing unless overridden.
 */
package unnamed;

import android.view.MenuItem;

/** Told of a menu's item selections and mode changes. */
public interface MenuCallback {
    default boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        return isAnyMenuItemEnabled(menu, item);
    }

    default void onMenuModeChange(MenuModel menu) {
        updateMenu(menu);
    }

    default boolean isAnyMenuItemEnabled(MenuModel menu, MenuItem item) {
        return false;
    }

    default void updateMenu(MenuModel menu) {
    }
}
