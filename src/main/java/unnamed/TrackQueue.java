/*
 * Reads are positioned by a readIndex that the caller holds; skipTo returns a count, and discardTo
 * drops samples up to a count.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

/** The queued samples of one track, read through a read position. */
public interface TrackQueue {
    boolean isReadyAt(int readIndex);

    /** The number of samples to skip to reach timeUs. */
    int skipTo(long timeUs, int readIndex);

    void discardTo(int count);

    int readSampleAt(ConfigHolder2 formatHolder, DecoderInputBuffer buffer, int readFlags, int readIndex);
}
