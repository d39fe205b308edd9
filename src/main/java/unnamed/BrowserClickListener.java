/*
 * One dialog click listener whose kind picks the action, with owner, first and second holding the
 * objects that action casts them to. Kind 0 opens second as a URL on first and then runs owner.
 * Kind 1 toggles a reminder for a channel and programme, then reloads the grid's marks on its
 * single executor. Every other kind updates a notification's state and refreshes the list.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import lantevik.streambox.activity.EPGGridActivity;
import lantevik.streambox.activity.NotificationsActivity;
import lantevik.streambox.item.ItemChannel;

/**
 * Dialog buttons. The three-argument form (kind 0) opens the renewal page, then goes on; kind 1
 * sets or cancels a guide programme's reminder; kind 4 is a notification's delete / mark-read list.
 */
public final class BrowserClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final byte kind;

    public BrowserClickListener(Object owner, Object first, Object second, byte kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /**
     * The runnable is stored as owner and the activity as first, matching the casts in onClick's
     * kind 0 case.
     */
    public BrowserClickListener(Runnable next, Activity activity, String url) {
        this(next, activity, url, (byte) 0);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // The button index is ignored here; the continuation in owner runs after openUrl
                // returns, whichever button was pressed.
                NoticeManager.openUrl((Activity) first, (String) second);
                ((Runnable) owner).run();
                return;
            case 1: {
                EPGGridActivity activity = (EPGGridActivity) owner;
                EpgProgram program = (EpgProgram) second;
                // This also ignores the button index; toggleReminder receives the channel together
                // with the programme's title and its start and end times.
                ReminderManager.toggleReminder(activity, (ItemChannel) first, program.title, program.startTime, program.endTime);
                // The grid's reminder marks are reloaded off the main thread.
                Context context = activity.getApplicationContext();
                activity.singleExecutor.execute(new TaskRunnable2(activity, context, (byte) 5));
                return;
            }
            default: {
                NotificationsActivity activity = (NotificationsActivity) owner;
                String id = ((NotificationEntry) second).notification.id;
                // Button 0 marks the notification dismissed and any other button marks it read; in
                // both cases the list is rebuilt afterwards.
                if (which == 0) ((NotificationCenter) first).markDismissed(id);
                else ((NotificationCenter) first).markRead(id);
                activity.refreshList();
            }
        }
    }
}
