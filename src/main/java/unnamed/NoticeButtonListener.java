/*
 * Closes the dialog first and then marks the notice read, but only when a NotificationCenter was
 * supplied. Last, it routes the notice to NoticeManager when hasAction is set.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/** Positive button of a notice popup: marks it read, then runs its action when it has one. */
public final class NoticeButtonListener implements DialogInterface.OnClickListener {
    public final boolean hasAction;
    public final Activity activity;
    public final Notification2 notice;
    public final NotificationCenter notifications;

    public NoticeButtonListener(boolean hasAction, Activity activity, Notification2 notice, NotificationCenter notifications) {
        this.hasAction = hasAction;
        this.activity = activity;
        this.notice = notice;
        this.notifications = notifications;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // A null center skips only the read mark; hasAction alone still decides whether the action
        // runs.
        if (notifications != null) {
            notifications.markRead(notice.id);
        }
        if (hasAction) {
            NoticeManager.onNoticeClicked(activity, notice);
        }
    }
}
