/*
 * Posts refreshList to the activity's UI thread; runOnUiThread runs it at once when already on
 * that thread, otherwise it queues it. Both kinds take the same path.
 */
package unnamed;

import lantevik.streambox.activity.NotificationsActivity;

/** Kind 0: NotificationCenter changed; 1: the announcements were reloaded. Either way the open list is rebuilt. */
public final class NotificationListener implements Runnable {
    public final NotificationsActivity activity;
    public final byte kind;

    public NotificationListener(NotificationsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.runOnUiThread(activity::refreshList);
    }
}
