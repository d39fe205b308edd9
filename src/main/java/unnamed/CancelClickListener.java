/*
 * Any button using it cancels the dialog and ignores which button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

/** A dialog button that cancels its dialog; the kind only tells the call sites apart. */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener(byte kind) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() runs the dialog's OnCancelListener before dismissing it, which dismiss() alone
        // would not do.
        dialog.cancel();
    }
}
