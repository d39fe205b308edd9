/*
 * Holds the state of a one-sample period: the fixed format, the dispatcher for format-change
 * events, and the loaded bytes with their count.
 */
package unnamed;

/** A media period of one sample: its bytes once loaded, and the format it is read with. */
public final class SingleSamplePeriod {
    public interface Events {
        void downstreamFormatChanged(int trackType, TrackFormat format, int selectionReason, Object selectionData,
                long mediaTimeUs);
    }

    public final TrackFormat format;
    public final Events eventDispatcher;
    /**
     * This field is volatile, so a write from one thread is seen by readers on another without a
     * lock.
     */
    public volatile boolean loadingFinished;
    public byte[] sampleData;
    public int sampleSize;

    public SingleSamplePeriod(TrackFormat format, Events eventDispatcher) {
        this.format = format;
        this.eventDispatcher = eventDispatcher;
    }
}
