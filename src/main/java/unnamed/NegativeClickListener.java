/*
 * Dismisses the dialog on click whatever the kind or button, so one class serves any close or
 * cancel button.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * A dialog's close or cancel button. Kind 2 closes the programme dialog, kind 15 cancels the
 * renew prompt; both only dismiss.
 */
public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public final byte kind;

    public NegativeClickListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
