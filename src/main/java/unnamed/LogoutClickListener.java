/*
 * Ends the session from the account dialog through the AccountCallback it was given.
 */
package unnamed;

import android.view.View;

/** The account dialog's logout button (kind 0 on TV, 1 on phones): closes the dialog, then logs out. */
public final class LogoutClickListener implements View.OnClickListener {
    public final AccountCallback callback;
    public final byte kind;

    public LogoutClickListener(AccountCallback callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before logout is called, so the callback runs with the dialog
        // already gone.
        DialogHelper.dismissCurrentDialog();
        callback.logout();
    }
}
