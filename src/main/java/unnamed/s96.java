/*
 * Converts RTP timestamps to microseconds measured from the first packet's timestamp.
 */
package unnamed;

import androidx.media3.common.util.Util;

public final class s96 {
    /** The sample time of an RTP timestamp: the start offset plus the timestamps since the first, at the clock rate. */
    public static long B(int clockRate, long startTimeOffsetUs, long rtpTimestamp, long firstRtpTimestamp) {
        // With clockRate 90000, a difference of 180000 ticks becomes 2000000 us added to the
        // offset; scaleLargeTimestamp keeps the multiplication from overflowing.
        return startTimeOffsetUs + Util.scaleLargeTimestamp(rtpTimestamp - firstRtpTimestamp, 1_000_000L, clockRate);
    }
}
