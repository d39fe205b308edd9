/*
 * Both kinds act alike: each tap dismisses the dialog first and then runs onCancel.
 */
package unnamed;

import android.view.View;

/** The upgrade dialog's close (kind 0) and cancel (kind 1) buttons: both close it and tell the callback. */
public final class UpgradeClickListener implements View.OnClickListener {
    public final UpgradeCallback callback;
    public final byte kind;

    public UpgradeClickListener(UpgradeCallback callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        DialogHelper.dismissCurrentDialog();
        callback.onCancel();
    }
}
