/*
 * A dialog button listener whose every click, whatever the button or kind, only dismisses the
 * dialog it belongs to.
 */
package unnamed;

import android.content.DialogInterface;

/** A button that only closes its dialog (kinds 10, 11). */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final byte kind;

    public DialogButtonListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
