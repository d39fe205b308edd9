/*
 * Handles the tap on the subscribe dialog's check-again button: it closes the dialog and starts a
 * new access check on the launcher screen.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import lantevik.streambox.activity.LauncherActivity;

/** The subscribe dialog's check-again button: closes the dialog and asks the panel for access again. */
public final class CheckClick implements View.OnClickListener {
    public final TextView button;
    public final LauncherActivity activity;
    public final Dialog dialog;
    public final ExitAction exitAction;
    public final String deviceId;

    public CheckClick(TextView button, LauncherActivity activity, Dialog dialog, ExitAction exitAction, String deviceId) {
        this.button = button;
        this.activity = activity;
        this.dialog = dialog;
        this.exitAction = exitAction;
        this.deviceId = deviceId;
    }

    @Override
    public void onClick(View v) {
        // On a closing screen the exit action runs instead of a new check.
        if (activity.isFinishing()) {
            exitAction.run();
            return;
        }
        // Disabled first, so a second tap cannot start another check.
        button.setEnabled(false);
        // When this is the dialog DialogHelper tracks, it is closed through DialogHelper and the
        // reference is cleared, so the helper does not keep pointing at a closed dialog.
        if (DialogHelper.currentDialog == dialog) {
            DialogHelper.dismissCurrentDialog();
            DialogHelper.currentDialog = null;
        } else {
            dialog.dismiss();
        }
        activity.checkAccess();
    }
}
