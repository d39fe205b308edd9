/*
 * Three callbacks for one track's output: its Format, raw sample bytes, and each sample's time,
 * flags, size and offset.
 */
package unnamed;

import androidx.media3.common.Format;

/** Where an extractor writes one track: its format, sample bytes and sample metadata. */
public interface TrackSink {
    void format(Format format);

    void sampleData(ByteArrayReader data, int length);

    void sampleMetadata(long timeUs, int flags, int size, int offset);
}
