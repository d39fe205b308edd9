/*
 * Dialog button listener whose kind picks one of two paths: hand off to UpdateChecker with a
 * deferred NoticeRunnable of kind 0, or dismiss the dialog and route the notice to NoticeManager.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Action button of a notice dialog. Kind 0 (mandatory update): starts the update, or runs the
 * notice's action when there is none to install. Kind 1: runs the notice's action.
 */
public final class NoticeActionListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final Notification2 notice;
    public final byte kind;

    public NoticeActionListener(Activity activity, Notification2 notice, byte kind) {
        this.activity = activity;
        this.notice = notice;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Kind 0 returns without dismissing the dialog; every kind other than 0, not only 1, takes
        // the second path.
        if (kind == 0) {
            UpdateChecker.startUpdateOrRun(activity, new NoticeRunnable(activity, notice, (byte) 0));
            return;
        }
        dialog.dismiss();
        NoticeManager.onNoticeClicked(activity, notice);
    }
}
