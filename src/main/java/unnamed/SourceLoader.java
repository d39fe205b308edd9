/*
 * readSource hands the format holder, buffer and flags straight to the wrapped SampleStream and
 * returns its result code. The buffer given at construction is kept in readTimeout, and each
 * loader gets its own SettableResult.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

/** Reads one sample from a stream off the playback thread and hands the result code to resultHolder. */
public final class SourceLoader {
    public final SampleStream stream;
    public final DecoderInputBuffer readTimeout;
    public final SettableResult resultHolder = new SettableResult();

    public SourceLoader(SampleStream stream, DecoderInputBuffer buffer) {
        this.stream = stream;
        this.readTimeout = buffer;
    }

    public int readSource(ConfigHolder2 formatHolder, DecoderInputBuffer buffer, int readFlags) {
        return stream.readData(formatHolder, buffer, readFlags);
    }
}
