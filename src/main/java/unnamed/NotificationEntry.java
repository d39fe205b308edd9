/*
 * Exactly one of notification and itemNotification is set, depending on the constructor used. A
 * legacy row always has unread false, and a notice row has no list position.
 */
package unnamed;

import lantevik.streambox.item.ItemNotification;

/** One row of the notifications screen: a NotificationCenter notice, or a legacy Callback item at its list position. */
public final class NotificationEntry {
    public final Notification2 notification;
    public final boolean unread;
    public final ItemNotification itemNotification;
    public final int position;

    public NotificationEntry(Notification2 notification, boolean unread) {
        this.notification = notification;
        this.unread = unread;
        this.itemNotification = null;
        // -1 marks a notice row, since only legacy rows have a position in Callback's list.
        this.position = -1;
    }

    public NotificationEntry(ItemNotification itemNotification, int position) {
        this.notification = null;
        this.unread = false;
        this.itemNotification = itemNotification;
        this.position = position;
    }
}
