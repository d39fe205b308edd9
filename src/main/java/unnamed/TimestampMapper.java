/*
 * Turns raw stream times into playback times by an offset fixed on first use; adjust first unwraps
 * 33-bit 90 kHz ticks against the last raw time, then converts them.
 */
package unnamed;

/** Maps 90 kHz stream timestamps, which wrap every 2^33 ticks, onto the playback timeline in microseconds. */
public final class TimestampMapper {
    public static final long UNSET = -9223372036854775807L;
    public static final long MAX_PTS_PLUS_ONE = 0x200000000L;

    public final long firstSampleTimestampUs;
    public long offsetUs = UNSET;
    public long lastUnadjustedUs = UNSET;

    public TimestampMapper(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    /** The first call fixes the offset that moves timeUs to the first sample's time. */
    public final synchronized long initialize(long timeUs) {
        if (timeUs == UNSET) return UNSET;
        if (offsetUs == UNSET) offsetUs = firstSampleTimestampUs - timeUs;
        lastUnadjustedUs = timeUs;
        return timeUs + offsetUs;
    }

    /** Adjusts a 90 kHz timestamp, taking the wrap closest to the last timestamp seen. */
    public final long adjust(long pts) {
        if (pts == UNSET) return UNSET;
        if (lastUnadjustedUs != UNSET) {
            long lastPts = lastUnadjustedUs * 90000 / 1000000;
            long wraps = (lastPts + MAX_PTS_PLUS_ONE / 2) / MAX_PTS_PLUS_ONE;
            long below = pts + MAX_PTS_PLUS_ONE * (wraps - 1);
            long above = pts + MAX_PTS_PLUS_ONE * wraps;
            // Example: last tick count just below 2^33 and pts 100 after the wrap: wraps is 1,
            // below is 100, above is 100 + 2^33, and above is closer, so time keeps rising.
            pts = Math.abs(below - lastPts) < Math.abs(above - lastPts) ? below : above;
        }
        // 90000 ticks make one second, so 90000 becomes 1,000,000 us.
        return initialize(pts * 1000000 / 90000);
    }
}
