/*
 * Mutable record filled in as a stream's descriptors are parsed. data starts as an empty array
 * rather than null, so reading its length never meets null.
 */
package unnamed;

/**
 * What is known of one elementary stream: its language (mimeType holds the ISO 639 code as read), the role flags
 * from its descriptors, the raw descriptor bytes, the caption formats or DVB subtitle infos (extras), and for an
 * audio stream its sample rate and length in samples.
 */
public final class StreamInfo {
    public String mimeType;
    public int descriptor;
    public byte[] data = new byte[0];
    public Object extras;
    public int sampleRate;
    public long totalSamples;

    public int getDescriptor() {
        return descriptor;
    }
}
