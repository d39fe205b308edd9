/*
 * Sample stream for a period that holds one loaded sample. The state moves from 0 to 1 once the
 * format has been handed out. It moves to 2 once the sample is read or skipped, and from then on
 * every read only marks end of stream. The format-changed event goes to the period's dispatcher
 * once, before the first read or skip.
 */
package unnamed;

import androidx.media3.common.MimeTypes;
import androidx.media3.decoder.DecoderInputBuffer;

import java.nio.ByteBuffer;

public final class ProgressiveSampleStream implements SampleStream {

    public byte state = 0;

    public final SingleSamplePeriod parent;

    public boolean formatSent;

    public ProgressiveSampleStream(SingleSamplePeriod parent) {
        this.parent = parent;
    }

    @Override
    public final void maybeThrowError() {
    }

    @Override
    public final boolean isReady() {
        return this.parent.loadingFinished;
    }

    @Override
    public final int readData(ConfigHolder2 formatHolder, DecoderInputBuffer buffer, int flags) {
        this.sendFormat();
        SingleSamplePeriod period = this.parent;
        boolean loadingFinished = period.loadingFinished;
        // If loading finished without sample data, nothing can ever be read, so the stream moves
        // straight to state 2.
        if (loadingFinished && period.sampleData == null) {
            this.state = 2;
        }
        if (this.state == 2) {
            buffer.addFlag(4);
            return -4;
        } else if ((flags & 2) == 0 && this.state != 0) {
            if (!loadingFinished) {
                // The format was already sent but the sample is still loading, so -3 is returned
                // and nothing is read.
                return -3;
            } else {
                // getClass() throws a NullPointerException right away if sampleData is null here.
                period.sampleData.getClass();
                buffer.addFlag(1);
                buffer.timeUs = 0L;
                // With flag value 4 set, the buffer gets its flag and time but no bytes are
                // copied.
                if ((flags & 4) == 0) {
                    buffer.ensureSpaceForWrite(period.sampleSize);
                    ByteBuffer data = buffer.data;
                    int size = period.sampleSize;
                    data.put(period.sampleData, 0, size);
                }
                // Without flag value 1 the read consumes the sample and the next call reports end
                // of stream; with it, the sample can be read again.
                if ((flags & 1) == 0) {
                    this.state = 2;
                }
                return -4;
            }
        } else {
            formatHolder.target = period.format;
            this.state = 1;
            return -5;
        }
    }

    @Override
    public final int skipData(long positionUs) {
        this.sendFormat();

        byte b = this.state;

        // Only a positive position in a stream that has not ended skips the sample. It counts as
        // one skipped sample and moves the state to 2.
        if (!(positionUs > 0 && b != 2)) {
            return 0;
        } else {
            this.state = 2;
            return 1;
        }
    }

    public final void sendFormat() {
        SingleSamplePeriod period = this.parent;
        TrackFormat format = period.format;
        boolean sent = this.formatSent;

        if (!sent) {
            String mimeType = format.sampleMimeType;
            int trackType = MimeTypes.getTrackType(mimeType);
            Object trackSelectionData = null;
            period.eventDispatcher.downstreamFormatChanged(trackType, format, 0, trackSelectionData, 0L);
            this.formatSent = true;
        }
    }
}
