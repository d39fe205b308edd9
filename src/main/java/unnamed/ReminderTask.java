/*
 * Background work for a broadcast that went async: kind 0 calls scheduleAlarm and any other kind
 * calls checkDueReminders, both with the receiver's context.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

/** Kind 0 (boot or update) re-arms the reminder alarm, kind 1 (the alarm) shows the reminders now due. */
public final class ReminderTask implements Runnable {
    public final Context context;
    public final BroadcastReceiver.PendingResult pendingResult;
    public final byte kind;

    public ReminderTask(Context context, BroadcastReceiver.PendingResult pendingResult, byte kind) {
        this.context = context;
        this.pendingResult = pendingResult;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            if (kind == 0) {
                ReminderManager.scheduleAlarm(context);
            } else {
                ReminderManager.checkDueReminders(context);
            }
        } finally {
            // The finally block makes sure the PendingResult is finished even if the work throws,
            // so the broadcast is not left pending.
            pendingResult.finish();
        }
    }
}
