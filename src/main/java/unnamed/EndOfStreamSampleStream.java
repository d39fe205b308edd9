package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

/** A sample stream that reports the end of the stream without any samples. */
public final class EndOfStreamSampleStream implements SampleStream {
    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void maybeThrowError() {
    }

    @Override
    public int readData(ConfigHolder2 formatHolder, DecoderInputBuffer buffer, int readFlags) {
        // Flag 4 marks the buffer as the end of the stream
        buffer.setFlags(4);
        return -4;
    }

    @Override
    public int skipData(long positionUs) {
        return 0;
    }
}
