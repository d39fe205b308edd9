/*
 * Reports a stream as unseekable and keeps its fixed duration.
 */
package unnamed;

/** A stream that can only be read from startPosition on. */
public final class UnknownDurationSeekMap implements SeekMap {

    public final long durationUs;
    public final SeekPoints startPoints;

    public UnknownDurationSeekMap(long durationUs, long startPosition) {
        this.durationUs = durationUs;
        // Built once and reused. Every getSeekPoints call, whatever timeUs, returns this pair at
        // time 0 and byte startPosition, so any seek resumes from startPosition.
        SeekPoint start = new SeekPoint(0L, startPosition);
        this.startPoints = new SeekPoints(start, start);
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        return startPoints;
    }
}
