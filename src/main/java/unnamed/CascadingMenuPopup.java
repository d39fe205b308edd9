/*
 * Shared state for cascading popups: the list of menus showing now, and a handler for posted work.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** A popup menu whose submenus open as a cascade beside it; hover hand-offs run on its handler. */
public abstract class CascadingMenuPopup implements ItemMenuPopup {
    /**
     * It is bound to the main looper, so posted hover work runs on the UI thread whatever thread
     * built the popup.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<ShownMenu> showingMenus = new ArrayList<>();
}
