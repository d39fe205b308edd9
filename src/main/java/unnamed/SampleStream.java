/*
 * The read side of a sample source, as a renderer uses it: poll isReady, surface load errors
 * through maybeThrowError, then read samples into a DecoderInputBuffer or skip them.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

/** A stream of media samples a renderer reads from. readData/skipData return counts or C.RESULT_* codes. */
public interface SampleStream {
    boolean isReady();

    void maybeThrowError();

    int readData(ConfigHolder2 formatHolder, DecoderInputBuffer buffer, int readFlags);

    int skipData(long positionUs);
}
