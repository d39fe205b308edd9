package unnamed;

import android.util.Pair;

/**
 * A {@link SeekMap} that linearly interpolates between two parallel arrays of reference values.
 */
public final class TimeToPositionMap implements SeekMap {

    public final long[] timesUs;
    public final long[] bytePositions;
    public final long durationUs;

    /**
     * @param durationUs the duration in microseconds, or -9223372036854775807 to take it from the
     *     last entry of {@code bytePositions}.
     * @param timesUs the reference values looked up by {@link #getPositionForTime(long)}.
     * @param bytePositions the reference values parallel to {@code timesUs}.
     */
    public TimeToPositionMap(long durationUs, long[] timesUs, long[] bytePositions) {
        this.timesUs = timesUs;
        this.bytePositions = bytePositions;
        // In this case bytePositions must be non-empty, or indexing its last entry throws.
        if (durationUs == -9223372036854775807L) { // duration of this index is unknown.
            durationUs = PlayerTag.msToUs(bytePositions[bytePositions.length - 1]);
        }
        this.durationUs = durationUs;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    public int getBufferSizeHint() {
        return -2147483647;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    /**
     * Linearly interpolates between the floor entry and the next entry. With offsets {0,100},
     * values {0,1000} and time 25, the fraction is 0.25 and the result is 250. Equal adjacent
     * offsets give the floor value. At the last entry the pair returned is that entry's offset and
     * value, not time. The cast truncates toward zero.
     */
    public static Pair interpolate(long time, long[] offsets, long[] values) {
        int index = PlayerTag.binarySearchFloor(offsets, time, true);
        long carry = offsets[index];
        long val = values[index];
        int nextIndex = index + 1;
        if (nextIndex == offsets.length) {
            return Pair.create(carry, val);
        }
        long entrySpan = offsets[nextIndex];
        double fraction = entrySpan == carry ? 0.0 : ((double) time - carry) / (entrySpan - carry);
        long interpolated = (long) (fraction * (values[nextIndex] - val)) + val;

        return Pair.create(time, interpolated);
    }

    public long getPositionForTime(long timeUs) {
        // The interpolated bytePositions value is passed through msToUs before it is returned.
        return PlayerTag.msToUs((Long) interpolate(timeUs, timesUs, bytePositions).second);
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        // Clamped to the range 0 through durationUs, so -5 becomes 0.
        long adjustedTimeUs = Math.max(0L, Math.min(timeUs, durationUs));

        long timeUsOffset = PlayerTag.usToMs(adjustedTimeUs);
        // The arrays swap roles here, with bytePositions as the search keys. Both arrays must
        // therefore be ascending for the floor search to be valid.
        Pair positionData = interpolate(timeUsOffset, bytePositions, timesUs);
        SeekPoint seekPoint = new SeekPoint(PlayerTag.msToUs((Long) positionData.first), (Long) positionData.second);
        // The same point is given as both the earlier and the later seek point.
        return new SeekPoints(seekPoint, seekPoint);
    }

    public long getStartOffset() {
        return -1L;
    }
}
