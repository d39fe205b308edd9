/*
 * Wraps a sample stream so that its timestamps are shifted by a fixed offset. Reads add offsetUs
 * to buffers the upstream fills, skip targets are moved back by the same amount before going
 * upstream, and readiness and errors pass straight through.
 */
package unnamed;

public final class OffsetSampleStream implements MediaSampleStream {
    public final long offsetUs;
    public final MediaSampleStream upstream;

    public OffsetSampleStream(MediaSampleStream upstream, long offsetUs) {
        this.upstream = upstream;
        this.offsetUs = offsetUs;
    }

    @Override
    public final int readData(MediaHandler mediaHandler, SampleBuffer buffer, int readFlags) {
        int readData = this.upstream.readData(mediaHandler, buffer, readFlags);
        // Only a -4 result gets its buffer time shifted; every other result is returned untouched.
        if (readData == -4) {
            long offsetUs2 = this.offsetUs;
            buffer.timeUs += offsetUs2;
            return -4;
        }
        return readData;
    }

    @Override
    public final boolean isReady() {
        return this.upstream.isReady();
    }

    @Override
    public final int skipData(long now) {
        // Converts the caller's time into upstream time: with an offset of 1,000,000 and a target
        // of 5,000,000, upstream is asked to skip to 4,000,000.
        return this.upstream.skipData(now - this.offsetUs);
    }

    @Override
    public final void maybeThrowError() {
        this.upstream.maybeThrowError();
    }
}
