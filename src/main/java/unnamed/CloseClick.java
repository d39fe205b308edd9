/*
 * Closes any open dialog and then ends every activity of the app's task affinity, whatever the
 * kind.
 */
package unnamed;

import android.view.View;

import lantevik.streambox.activity.LauncherActivity;

/** The subscribe dialog's close and exit buttons: the dialog closes and the app ends. */
public final class CloseClick implements View.OnClickListener {
    public final LauncherActivity activity;
    public final byte kind;

    public CloseClick(LauncherActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (DialogHelper.currentDialog != null) {
            DialogHelper.dismissCurrentDialog();
            // The static reference is cleared after dismissal, so a later check does not find the
            // closed dialog.
            DialogHelper.currentDialog = null;
        }
        activity.finishAffinity();
    }
}
