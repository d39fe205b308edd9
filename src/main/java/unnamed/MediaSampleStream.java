/*
 * Sample source for one track: callers check isReady, read samples or formats into buffers, skip
 * ahead and raise load errors through maybeThrowError.
 */
package unnamed;

/** A stream of media samples read into buffers. */
public interface MediaSampleStream {
    /** Reads into the buffer; -4 when a sample was read, -5 for a format, -3 for nothing. */
    int readData(MediaHandler formatHolder, SampleBuffer buffer, int readFlags);

    boolean isReady();

    /** Skips samples up to the time; returns how many. */
    int skipData(long positionUs);

    void maybeThrowError();
}
