/*
 * Closes the delete-account notice on any button, then shows the delete request's QR dialog on the
 * same activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/** Kind 2: continuing from the delete-account notice shows the delete request's QR code. */
public final class ActivityDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final byte kind;

    public ActivityDialogListener(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissed first, so the QR dialog does not open over the notice.
        dialog.dismiss();
        DialogHelper.showDeleteAccountQrDialog(activity);
    }
}
