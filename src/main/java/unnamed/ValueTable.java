/*
 * Stores chunk start times and derives each chunk's length on demand.
 */
package unnamed;

/** Start times of a stream's chunks; each lasts until the next starts, the last for lastDuration. */
public final class ValueTable {
    public final int count;
    public final long[] startTimes;
    public final long lastDuration;

    public ValueTable(long[] startTimes, long lastDuration) {
        this.count = startTimes.length;
        this.startTimes = startTimes;
        this.lastDuration = lastDuration;
    }

    public long getDuration(int index) {
        // For startTimes {0, 5, 12} and lastDuration 4, index 1 gives 12 - 5 = 7, and index 2, the
        // last, gives 4.
        return index == count - 1 ? lastDuration : startTimes[index + 1] - startTimes[index];
    }
}
