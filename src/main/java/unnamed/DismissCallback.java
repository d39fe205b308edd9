/*
 * Forwards a popup window's dismissal to its PopupHost by calling handleDismiss.
 */
package unnamed;

import android.widget.PopupWindow;

public final class DismissCallback implements PopupWindow.OnDismissListener {
    public final PopupHost owner;

    public DismissCallback(PopupHost warper) {
        this.owner = warper;
    }

    @Override
    public final void onDismiss() {
        this.owner.handleDismiss();
    }
}
