/*
 * Only stores the controller it was made with; all other behaviour comes from ItemPopupCallback.
 */
package unnamed;

/** An item popup callback that reads the popup from the action menu presenter. */
public final class PresenterPopupCallback extends ItemPopupCallback {
    public final ActionMenuController presenter;

    public PresenterPopupCallback(ActionMenuController presenter) {
        this.presenter = presenter;
    }
}
