/*
 * Comparator whose kind chooses the order. Kind 10 puts pinned before unpinned and leaves the rest
 * to NotificationCenter.comparePriority. Any other kind sorts by startTime descending, then by id
 * ascending. Both arguments are cast to Notification2, so other types throw.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders notifications. Kind 10 (display and inbox): pinned first, then NotificationCenter's
 * priority. Kind 11 (local items kept on prune): newest start first, then by id.
 */
public final class NotificationComparator implements Comparator {
    public final byte kind;

    public NotificationComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object o1, Object o2) {
        Notification2 a = (Notification2) o1;
        Notification2 b = (Notification2) o2;
        if (kind == 10) {
            if (a.pinned != b.pinned) {
                return a.pinned ? -1 : 1;
            }
            return NotificationCenter.comparePriority(a, b);
        }
        if (a.startTime != b.startTime) {
            // Example: start times 200 and 100 give -1, so the 200 item sorts first.
            return a.startTime > b.startTime ? -1 : 1;
        }
        return a.id.compareTo(b.id);
    }
}
