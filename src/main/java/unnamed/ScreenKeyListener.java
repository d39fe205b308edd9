/*
 * A key listener for the screen dialog that handles only the back key.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Routes back, on release, from the uncancelable screen dialog: closes it and cancels the callback if it can be. */
public final class ScreenKeyListener implements DialogInterface.OnKeyListener {
    public final ScreenSelectListener callback;
    public final byte kind;

    public ScreenKeyListener(ScreenSelectListener callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Other keys return false, so the dialog processes them as usual.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Dismissal and cancel happen only on key-up, so one press acts once, while the key-down
        // is still consumed.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            if (callback instanceof CancelListener) {
                ((CancelListener) callback).onCancel();
            }
        }
        // Returning true for both down and up stops the dialog's default back handling.
        return true;
    }
}
