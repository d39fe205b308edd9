/*
 * Immutable pair of counts, both long, so large sample totals do not overflow.
 */
package unnamed;

/** The sample rate and number of samples of an audio stream. */
public final class StreamMetadata {
    public final long sampleRate, totalSamples;

    public StreamMetadata(long sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
