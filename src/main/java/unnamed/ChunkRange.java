/*
 * Holds a chunk source together with its start and end times in microseconds; only position can
 * change after construction.
 */
package unnamed;

public final class ChunkRange {
    public long position;
    public final ChunkSource source;
    public final long startTimeUs;
    public final long endTimeUs;
    
    public ChunkRange(ChunkSource source, long startTimeUs, long endTimeUs) {
        this.source = source;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
