/*
 * Seek map over parallel per-chunk arrays, where index i describes the same chunk in each. The
 * duration comes from the last chunk, and seeking finds the chunks around a time by binary search.
 */
package unnamed;

import androidx.media3.common.util.Util;

/** Seek map over chunks given by their sizes, byte offsets, durations and start times. */
public final class hf5 implements eg5 {

    public final int[] sizes;
    public final long[] offsets;
    public final long[] durationsUs;
    public final long[] timesUs;

    public hf5(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
    }

    @Override
    public long a() {
        int last = timesUs.length - 1;
        // The last start time plus the last duration gives the total. With no chunks the result is
        // 0.
        return last < 0 ? 0L : durationsUs[last] + timesUs[last];
    }

    @Override
    public boolean d() {
        return true;
    }

    /** The chunk starting at or before timeUs, and the next one when timeUs falls inside it. */
    @Override
    public dg5 h(long timeUs) {
        // Floor search for the last start time at or before timeUs. Because it stays in bounds, a
        // time before the first chunk gives index 0.
        int i = Util.binarySearchFloor(timesUs, timeUs, true, true);
        fg5 first = new fg5(timesUs[i], offsets[i]);
        // A single seek point is returned when the chunk starts exactly at timeUs or is the last
        // one. For example, times {0,1000,2000} with timeUs 1500 give i=1 and the pair (1000,
        // 2000).
        if (first.timeUs >= timeUs || i == timesUs.length - 1) return new dg5(first, first);
        return new dg5(first, new fg5(timesUs[i + 1], offsets[i + 1]));
    }
}
