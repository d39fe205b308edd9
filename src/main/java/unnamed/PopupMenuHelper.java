/*
 * Stores a menu's popup, which getPopup returns unchanged.
 */
package unnamed;

/** Holds the popup a menu is shown in. */
public class PopupMenuHelper {
    public ItemMenuPopup popup;

    public ItemMenuPopup getPopup() {
        return popup;
    }
}
