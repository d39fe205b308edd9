/*
 * One class serves both as a dialog button and as a dismiss hook. The byte kind decides which
 * NotificationCenter and NoticeManager state it changes, and the button path always ends by
 * notifying the center's listeners.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Close buttons and dismiss hooks of notice dialogs. Buttons: kind 0 closes (marks read), 1
 * dismisses the notice for good, 3 deletes it from the inbox, 5 only closes. Dismiss hooks: kind
 * 2 forgets the inbox dialog, 4 forgets the popup and lets the center pick another.
 */
public final class NoticeCloseListener implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
    public final NotificationCenter notifications;
    public final Notification2 notice;
    public final byte kind;

    public NoticeCloseListener(Notification2 notice, NotificationCenter notifications) {
        // The arguments arrive in the other order and default to kind 5, which on click only
        // closes the dialog and notifies listeners.
        this(notifications, notice, (byte) 5);
    }

    public NoticeCloseListener(NotificationCenter notifications, Notification2 notice, byte kind) {
        this.notifications = notifications;
        this.notice = notice;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Without a center the click only closes the dialog; nothing is marked or notified.
        if (notifications == null) {
            return;
        }
        // Kinds 1 and 3 make the same call; kind 5 and any unlisted kind change no state but still
        // notify listeners.
        if (kind == 0) {
            notifications.markRead(notice.id);
        } else if (kind == 1 || kind == 3) {
            notifications.markDismissed(notice.id);
        }
        notifications.notifyListeners();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Kind 2 clears only the inbox dialog slot. Every other kind, not only 4, clears the
        // active popup and its id.
        if (kind == 2) {
            NoticeManager.noticeDialog = null;
            return;
        }
        NoticeManager.activeDialog = null;
        NoticeManager.activeNoticeId = null;
        // The center hears of the closed popup only when both a center and a notice were given.
        if (notifications != null && notice != null) {
            notifications.onModalClosed(notice.id);
        }
    }
}
