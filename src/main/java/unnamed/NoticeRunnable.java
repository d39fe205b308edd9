/*
 * Deferred step for a notice: kind 1 shows its dialog through NoticeManager, and every other kind
 * routes it to onNoticeClicked. NoticeActionListener builds the kind 0 form for UpdateChecker to
 * run later.
 */
package unnamed;

import android.app.Activity;

/** Kind 0: runs the notice's action (after an update check found nothing to install). Kind 1: shows the notice's dialog. */
public final class NoticeRunnable implements Runnable {
    public final Activity activity;
    public final Notification2 notice;
    public final byte kind;

    public NoticeRunnable(Activity activity, Notification2 notice, byte kind) {
        this.activity = activity;
        this.notice = notice;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            NoticeManager.showDialogNotice(activity, notice);
        } else {
            NoticeManager.onNoticeClicked(activity, notice);
        }
    }
}
