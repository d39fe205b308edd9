/*
 * Forwards a touch drag on an action menu item (mode 0) or on the overflow button (mode 1) into
 * that element's popup. The constructor used fixes the mode and the host view, and each override
 * switches on the mode to cast the host view and reach its presenter.
 */
package unnamed;

import android.view.View;

public final class MenuItemForwardingListener extends ForwardingListener {
    public final byte mode;
    public final View hostView;

    public MenuItemForwardingListener(ActionMenuItemView view) {
        super(view);
        this.mode = 0;
        this.hostView = view;
    }

    @Override
    public final PopupController getPopup() {
        ItemMenuPopup popup = null;
        View hostView = this.hostView;
        switch (mode) {
            case 0:
                // Follows the item's popup callback to its presenter's action-button popup; a
                // missing link at any step yields null.
                ItemPopupCallback item = ((ActionMenuItemView) hostView).mPopupCallback;
                if (item != null) {
                    PopupMenuHelper popupHelper = ((PresenterPopupCallback) item).presenter.actionButtonPopup;
                    if (popupHelper != null) {
                        popup = popupHelper.getPopup();
                    }
                }
                return popup;
            default:
                ActionMenuController menu = ((OverflowButtonView) hostView).presenter;
                return menu.overflowPopup != null ? menu.overflowPopup.getPopup() : null;
        }
    }

    @Override
    public final boolean onForwardingStarted() {
        boolean z = true;
        View hostView = this.hostView;
        switch (mode) {
            case 0:
                ActionMenuItemView itemView = (ActionMenuItemView) hostView;
                MenuItemInvoker forwarder = itemView.mItemInvoker;
                // For an item, forwarding starts only when its invoker handled the item and that
                // left a popup showing; otherwise false is returned.
                if (forwarder != null && forwarder.invokeItem(itemView.mItemData)) {
                    PopupController popup = getPopup();
                    if (popup != null && popup.isShowing()) {
                        return z;
                    }
                }
                return false;
            default:
                ((OverflowButtonView) hostView).presenter.showOverflowMenu();
                return true;
        }
    }

    @Override
    public final boolean dismissPopup() {
        boolean z = false;
        switch (mode) {
            case 1:
                ActionMenuController menu = ((OverflowButtonView) hostView).presenter;
                // The menu is hidden only when no open runnable is still posted; if one is
                // pending, nothing is hidden and false is returned.
                if (menu.postedOpenRunnable == null) {
                    menu.hideOverflowMenu();
                    z = true;
                }
                return z;
            default:
                return super.dismissPopup();
        }
    }

    /**
     * The base class receives anchor, while hostView is kept for the casts in the mode 1 branches.
     */
    public MenuItemForwardingListener(OverflowButtonView hostView, OverflowButtonView anchor) {
        super(anchor);
        this.mode = 1;
        this.hostView = hostView;
    }
}
