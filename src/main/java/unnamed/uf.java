/*
 * Keeps the window, its panel array and two flags; closing a panel through s tells the window
 * callback via q first and only then clears isOpen, and that order matters because q notifies only
 * for panels still open.
 */
package unnamed;

import android.view.Menu;
import android.view.Window;

/** The menu panels of an activity's window and whether its menus may reach the window callback. */
public final class uf {
    public final Window G;
    /** Set while the panels are in use. */
    public boolean a0;
    /** Set once the host is destroyed; the window callback is no longer told. */
    public boolean l0;
    public tf[] g0;

    public uf(Window window) {
        this.G = window;
    }

    /** Tells the window callback that a panel closed. */
    public final void q(int featureId, tf panel, Menu menu) {
        // When no menu is passed, the panel's own menu h is reported instead.
        if (menu == null && panel != null) {
            menu = panel.h;
        }
        // A null panel always notifies, and a destroyed host (l0) or a window with no callback
        // suppresses the notice entirely.
        if ((panel == null || panel.isOpen) && !l0 && G.getCallback() != null) {
            G.getCallback().onPanelClosed(featureId, menu);
        }
    }

    /** Closes a panel; the window callback hears of it when told to. */
    public final void s(tf panel, boolean doCallback) {
        if (doCallback) {
            q(panel.a, panel, null);
        }
        panel.isOpen = false;
    }
}
