/*
 * One dismiss listener whose byte tag picks the cleanup run on its target when a dialog closes.
 * The cleanups are: cancel a task, clear ReminderManager's current dialog, detach a subtitle
 * panel's session listener, or stop an unlock dialog's retry.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissDispatcher implements DialogInterface.OnDismissListener {
    public final byte type;
    public final Object target;

    public DismissDispatcher(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        byte b = this.type;
        Object obj = this.target;
        switch (b) {
            case 0:
                ((CancelableTask) obj).cancel();
                break;
            case 1:
                // The static is cleared only while it still refers to this dialog, so dismissing
                // an older dialog cannot clear a newer one.
                if (ReminderManager.currentDialog != ((AlertDialogWrapper) obj)) {
                    break;
                } else {
                    ReminderManager.currentDialog = null;
                    break;
                }
            case 2:
                SubtitleTrackPanel subTitlesTrackPanel = (SubtitleTrackPanel) obj;
                subTitlesTrackPanel.session.removeListener(subTitlesTrackPanel.listener);
                subTitlesTrackPanel.selectedOption = null;
                break;
            default:
                // Every tag other than 0, 1 or 2 lands here; onCancel runs only when the dialog
                // did not finish and a callback is set.
                UnlockDialog unlockDialog = (UnlockDialog) obj;
                unlockDialog.handler.removeCallbacks(unlockDialog.retryTask);
                unlockDialog.lastCheckTime = 0L;
                if (!unlockDialog.finished) {
                    Runnable runnable = unlockDialog.onCancel;
                    if (runnable != null) {
                        runnable.run();
                        break;
                    }
                }
                break;
        }
    }
}
