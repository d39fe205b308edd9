/*
 * Holds only the stream's sample rate, zero until set.
 */
package unnamed;

/** Reads the packets of one Ogg logical stream; the sample rate turns granules into time. */
public final class OggStreamReader {
    public int sampleRate;
}
