/*
 * A Runnable for the dialog's back handling: it dismisses the dialog first, then cancels the
 * selection.
 */
package unnamed;

import android.app.Dialog;

/** Back on API 33+ for the screen dialog: closes it and cancels, when the callback can be cancelled. */
public final class ScreenBackAction implements Runnable {
    public final ScreenSelectListener callback;
    public final Dialog dialog;

    public ScreenBackAction(ScreenSelectListener callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.dismiss();
        // Only callbacks that also implement CancelListener are told about the cancel; a plain
        // ScreenSelectListener just sees the dialog close.
        if (callback instanceof CancelListener) {
            ((CancelListener) callback).onCancel();
        }
    }
}
