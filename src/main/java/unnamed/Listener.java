/*
 * Receives menu presenter events; every default is a no-op or false, so implementers override only
 * the calls for their menu type.
 */
package unnamed;

/**
 * Callback of a menu presenter: told when a sub menu opens (to deliver it) and when a menu
 * closes. Implementers take the menu type they know (cv2 or MenuBuilder).
 */
public interface Listener {
    default boolean shouldDeliver(cv2 menu) {
        return false;
    }

    default void onCancel(cv2 menu, boolean allMenusAreClosing) {
    }

    default boolean onMenuOpened(MenuBuilder menu) {
        return false;
    }

    default void onMenuClosed(MenuBuilder menu, boolean allMenusAreClosing) {
    }
}
