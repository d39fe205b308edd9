package unnamed;

/** The segments of one representation of a DASH stream, by segment number. */
public interface DataSource {
    /** The number of the segment that holds timeUs. */
    long skipInterval(long timeUs, long periodDurationUs);

    /** The start time of a segment. */
    long getOffset(long segmentNum);

    /** The duration of a segment. */
    long clampToLimit(long segmentNum, long periodDurationUs);

    /** Where a segment is. */
    Chunk getChunk(long segmentNum);

    /** The number of the first segment. */
    long getFirstSampleTimeUs();

    /** The number of the first segment available now. */
    long adjustWindow(long periodDurationUs, long nowUnixTimeUs);

    /** How many segments there are, or -1 when the count is not known. */
    long getStepCount(long periodDurationUs);

    /** How many segments are available now. */
    long getMultiplier(long periodDurationUs, long nowUnixTimeUs);

    /** When the next segment becomes available, or an unset time. */
    long getEndTimeUs(long periodDurationUs, long nowUnixTimeUs);

    /** Whether the segments are listed one by one rather than by a template. */
    boolean isReady();
}
