/*
 * Moves focus to a dialog's positive button when the dialog is shown, and kind picks how failures
 * are handled.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

public final class DialogFocusListener implements DialogInterface.OnShowListener {
    public final byte kind;
    public final AlertDialogWrapper dialog;

    public DialogFocusListener(AlertDialogWrapper dialog, byte kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Kind 0 only guards against a missing button. Kind 1 also swallows any exception from the
        // lookup. Every other kind relies on the catch alone, so a missing button there ends as a
        // swallowed NullPointerException.
        switch (kind) {
            case 0: {
                final View buttonYes = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                if (buttonYes != null) {
                    buttonYes.requestFocus();
                }
                break;
            }
            case 1:
                try {
                    final View buttonYes = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    if (buttonYes != null) {
                        buttonYes.requestFocus();
                    }
                } catch (Exception ignored) {
                }
                break;
            default:
                try {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).requestFocus();
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
