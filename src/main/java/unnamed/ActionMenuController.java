/*
 * Controls the overflow popup held by overflowPopup; the action-button popup and the posted
 * runnable are fields that other code sets and reads.
 */
package unnamed;

/** The action bar's menu presenter: the overflow menu and the popups of action buttons. */
public class ActionMenuController {
    public PopupMenuHelper actionButtonPopup;
    public PopupMenuHelper overflowPopup;
    // Set while a request to open the overflow menu waits to run.
    public Runnable postedOpenRunnable;

    /**
     * Returns false when there is no popup or it is already showing, so callers know nothing
     * changed.
     */
    public boolean showOverflowMenu() {
        ItemMenuPopup popup = overflowPopup != null ? overflowPopup.getPopup() : null;
        if (popup == null || popup.isShowing()) {
            return false;
        }
        popup.show();
        return true;
    }

    /**
     * The mirror check: returns false when the popup is absent or already hidden.
     */
    public boolean hideOverflowMenu() {
        ItemMenuPopup popup = overflowPopup != null ? overflowPopup.getPopup() : null;
        if (popup == null || !popup.isShowing()) {
            return false;
        }
        popup.dismiss();
        return true;
    }
}
