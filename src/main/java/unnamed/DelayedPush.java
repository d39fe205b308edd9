/*
 * Runs one of several small deferred jobs of the notice and sync code, chosen by kind. Each job is
 * posted as a Runnable and reads or resets static state held by NoticeManager, DialogHelper and
 * NotificationCenter.
 */
package unnamed;

import android.app.Activity;

/**
 * Small posted tasks. 1: closes DialogHelper's dialog. 3: a locked player setting, nothing to
 * change. 4: frees the notice views and dialogs held for the screens (trim). 5: a notification
 * change refreshes the current screen's bell and notices. 8: the follow-up display pass. 9: the
 * toast slot is free again. 15: the delayed sync push. 6 (the refresh 60 s after the first
 * resume) and 11 (the first display pass): a sync, then a display pass.
 */
public final class DelayedPush implements Runnable {
    public final byte kind;

    public DelayedPush(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // Read before the switch. Only the default branch uses it, and it is null when no screen
        // is current.
        Activity activity = NoticeManager.currentActivity.get();
        switch (kind) {
            case 1:
                // The null check covers a dialog already closed another way. Clearing the field
                // after dismissing keeps a second run from dismissing it again.
                if (DialogHelper.currentDialog != null) {
                    DialogHelper.currentDialog.dismiss();
                    DialogHelper.currentDialog = null;
                }
                return;
            case 3:
                return;
            case 4:
                NoticeManager.noticeView.clear();
                NoticeManager.noticeDialogActivity.clear();
                NoticeManager.activeDialogActivity.clear();
                return;
            case 5:
                // Posted onto the main handler, where the current activity is read again, because
                // the screen may change between posting and running.
                NoticeManager.mainHandler.post(() -> {
                    Activity current = NoticeManager.currentActivity.get();
                    if (current != null) {
                        ActivityUtils.refreshNotificationBell(current);
                        NoticeManager.showPendingNotice(current);
                    }
                });
                return;
            case 8:
                // Cleared before the display pass, so the flag no longer marks a reminder as
                // pending.
                NoticeManager.reminderScheduled = false;
                NoticeManager.showNoticeForCurrentActivity();
                return;
            case 9:
                NotificationCenter center = NotificationCenter.instance;
                if (center != null) {
                    // Synchronised on the center, so other code that locks it sees the reset.
                    synchronized (center) {
                        center.activeToast = null;
                    }
                }
                return;
            case 15:
                if (NoticeManager.application != null) {
                    SyncManager.requestSyncDelayed(NoticeManager.application);
                }
                return;
            // Kinds 6 and 11 land here. With no current activity the sync is skipped, but the
            // display pass still runs.
            default:
                if (activity != null) {
                    RemoteTask.triggerSync(activity, false);
                }
                NoticeManager.showNoticeForCurrentActivity();
        }
    }
}
