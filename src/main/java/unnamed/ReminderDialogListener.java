/*
 * Acts on one reminder from the notifications screen: kind 0 hands the record to an ErrorRunnable
 * (kind 11) on ReminderManager's executor, and any other kind deletes it, then refreshes the
 * alarms and the list.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.ArrayList;

import lantevik.streambox.activity.NotificationsActivity;

/** The reminder row's dialog: kind 0 watches the channel, 1 cancels the reminder. */
public final class ReminderDialogListener implements DialogInterface.OnClickListener {
    public final NotificationsActivity activity;
    public final ReminderRecord record;
    public final byte kind;

    public ReminderDialogListener(NotificationsActivity activity, ReminderRecord record, byte kind) {
        this.activity = activity;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            ReminderManager.executor.execute(new ErrorRunnable(activity.getApplicationContext(), record, activity, (byte) 11));
            return;
        }
        // Load, remove and save run under ReminderManager.lock so another writer cannot interleave
        // and lose an update; the list is saved only when something was removed.
        synchronized (ReminderManager.lock) {
            ArrayList<ReminderRecord> list = ReminderManager.loadReminders(activity);
            if (ReminderManager.removeReminder(record.key, record.getId(), list)) {
                ReminderManager.saveReminders(activity, list);
            }
        }
        // Re-arms (or cancels) the alarm for the reminders left.
        ReminderManager.refreshReminders(activity);
        activity.refreshList();
    }
}
