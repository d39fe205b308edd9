/*
 * Holds a window and closes a given panel menu by calling its close.
 */
package unnamed;

import android.view.Window;

/** The window whose panel menu is shown. */
public final class MenuHost {
    public Window window;

    public void closePanel(MenuBuilder menu) {
        menu.close();
    }
}
