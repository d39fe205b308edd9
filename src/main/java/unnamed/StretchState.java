/*
 * Shared counters and positions of the time-stretcher. maxRequired is derived from the sample rate
 * and bounds the search for a pitch period.
 */
package unnamed;

/** The time-stretching processor's frame counts and positions, which its sample buffers work against. */
public final class StretchState {
    private static final int MINIMUM_PITCH = 65;

    public final int channelCount;
    /** Frames needed to find a pitch period: twice the longest period. */
    public final int maxRequired;
    public int inputFrameCount;
    public int outputFrameCount;
    public int pitchFrameCount;
    public int oldRatePosition;
    public int newRatePosition;
    public int previousPeriod;

    public StretchState(int sampleRateHz, int channelCount) {
        this.channelCount = channelCount;
        // Division happens first, in integers: at 44100 Hz, 44100 / 65 = 678, so maxRequired is
        // 1356 frames.
        this.maxRequired = 2 * (sampleRateHz / MINIMUM_PITCH);
    }
}
