/*
 * Holds the mutable counters of a bandwidth estimate along with a fixed table of starting
 * estimates. Only the application context is kept, never the one passed in. lastReportedBitrate
 * starts at Long.MIN_VALUE, so any real first estimate counts as a change.
 */
package unnamed;

import android.content.Context;

/** Default bandwidth meter state: the per-network initial estimate and the current sample window. */
public final class BandwidthEstimator {
    public Context context;
    public final PercentileWindow percentileWindow = new PercentileWindow();
    public final boolean resetOnNetworkChange;
    public int networkType;
    public String countryCode;
    public int streamCount;
    public long sampleStartTimeMs;
    public long sampleBytesTransferred;
    public long totalElapsedTimeMs;
    public long totalBytesTransferred;
    public long bitrateEstimate;
    public long lastReportedBitrate = Long.MIN_VALUE;

    public BandwidthEstimator(Context context, boolean resetOnNetworkChange) {
        // A null context is allowed and stays null; otherwise the application context is kept
        // instead of a shorter-lived one.
        this.context = context == null ? null : context.getApplicationContext();
        this.resetOnNetworkChange = resetOnNetworkChange;
    }

    /** Initial estimates in bits per second by network type (0 unknown, 2 wifi, 3-5 2G-4G, 7 ethernet, 9 5G). */
    public long initialBitrateFor(int networkType) {
        switch (networkType) {
            case 2: return 6_200_000L;
            case 3: return 90_000L;
            case 4: return 700_000L;
            case 5: return 2_200_000L;
            case 7: return 8_000_000L;
            case 9: return 4_000_000L;
            // Every other type, including 0 and unlisted ones such as 6 or 8, falls back to 1
            // Mbit/s.
            default: return 1_000_000L;
        }
    }

    /** Reports a changed estimate only; the first sample with no bytes and no time is not a change. */
    public void notifyBandwidthSample(int elapsedMs, long bytesTransferred, long bitrate) {
        // A sample is skipped only when all three conditions hold; e.g. 0 ms and 0 bytes with a
        // new bitrate still update lastReportedBitrate.
        if (elapsedMs == 0 && bytesTransferred == 0 && bitrate == lastReportedBitrate) {
            return;
        }
        lastReportedBitrate = bitrate;
    }
}
