/*
 * Defines the callback a popup's owner receives when the popup is dismissed.
 */
package unnamed;

/** Owns a popup and is told when it is dismissed. */
public interface PopupHost {
    void handleDismiss();
}
