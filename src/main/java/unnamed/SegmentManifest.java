/*
 * Holds a parsed manifest's timing and periods, and derives each period's length from the start of
 * the next one.
 */
package unnamed;

import java.util.List;

/**
 * A DASH manifest: whether it is live, its update period and duration (ms, or C.TIME_UNSET when not
 * given, despite the names), and its periods.
 */
public final class SegmentManifest {
    /**
     * Marks a missing duration and is compared by value in periodDurationUs.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    public final boolean isDynamic;
    public final long offsetUs;
    public final long durationUs;
    public final List<ManifestPeriod> periods;

    public SegmentManifest(boolean isDynamic, long minUpdatePeriodMs, long durationMs, List<ManifestPeriod> periods) {
        this.isDynamic = isDynamic;
        this.offsetUs = minUpdatePeriodMs;
        this.durationUs = durationMs;
        this.periods = periods;
    }

    public ManifestPeriod period(int index) {
        return periods.get(index);
    }

    /** A period lasts until the next one starts; the last one until the manifest ends. */
    public long periodDurationUs(int index) {
        if (index == periods.size() - 1) {
            // The last period has no successor, so its length is the manifest duration minus its
            // start, and it stays unset when the duration is unset.
            return durationUs == TIME_UNSET ? TIME_UNSET : ArrayUtil.convert(durationUs - periods.get(index).startUs);
        }
        // For example, periods starting at 0 and 30000 give 30000 for index 0 before conversion;
        // index must be below periods.size(), or get throws.
        return ArrayUtil.convert(periods.get(index + 1).startUs - periods.get(index).startUs);
    }
}
