/*
 * Orders QueueItems by their long value, lowest first.
 */
package unnamed;

import java.util.Comparator;

/** Kind 20: word-window hashes, lowest value first, so a full queue drops its lowest. */
public final class HashComparator implements Comparator<Object> {
    public final byte kind;

    public HashComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // Both arguments must be QueueItems; Long.compare avoids the overflow that subtracting two
        // longs could cause.
        return Long.compare(((QueueItem) a).value, ((QueueItem) b).value);
    }
}
