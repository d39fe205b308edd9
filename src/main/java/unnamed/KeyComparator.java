/*
 * Sorts ids by their state's timestamp, larger first, and ids without a state count as 0. For
 * timestamps 100 and 200, compare returns 1 and places the id with 200 first.
 */
package unnamed;

import java.util.Comparator;

/** Orders state ids of a notification center, most recently touched state first (kind 2). */
public final class KeyComparator implements Comparator {
    public final NotificationCenter center;
    public final byte kind;

    public KeyComparator(NotificationCenter center, byte kind) {
        this.center = center;
        this.kind = kind;
    }

    @Override
    public int compare(Object o1, Object o2) {
        ShowStats a = (ShowStats) center.states.get(o1);
        ShowStats b = (ShowStats) center.states.get(o2);
        return Long.compare(b == null ? 0 : b.timestamp, a == null ? 0 : a.timestamp);
    }
}
