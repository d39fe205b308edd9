/*
 * A per-track sink: format comes first, then sampleData chunks, followed by the sampleMetadata
 * that describes the sample those chunks formed.
 */
package unnamed;

/** Receives one track's format and its samples: the data first, then each sample's metadata. */
public interface SampleOutput {
    void format(TrackFormat format);

    void sampleData(ByteArrayReader data, int length, int part);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
