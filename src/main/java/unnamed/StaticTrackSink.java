/*
 * Discards a track. format and sampleMetadata do nothing, while sampleData skips length bytes so
 * the reader still moves past each sample.
 */
package unnamed;

import androidx.media3.common.Format;

/** A track sink that drops everything written to it. */
public final class StaticTrackSink implements TrackSink {
    @Override
    public void format(Format format) {
    }

    @Override
    public void sampleData(ByteArrayReader data, int length) {
        data.skipBytes(length);
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset) {
    }
}
