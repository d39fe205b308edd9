/*
 * Lets one time-stretching algorithm run over different sample formats by putting every buffer
 * access behind this interface. It covers three buffers (input, output and pitch) with capacity
 * growth, reads and writes, overlap-add and period search, plus reset and flush of the whole
 * state.
 */
package unnamed;

import java.nio.ByteBuffer;

/** The sample-buffer operations of the time-stretching processor, over one sample format. */
public interface FrameBuffer {
    int bytesPerSample();

    int sampleByteSize();

    void readInput(ByteBuffer buffer, int byteCount);

    void queueInput(ByteBuffer buffer, int byteCount);

    void writeOutput(ByteBuffer buffer, int byteCount);

    void drainOutput(ByteBuffer buffer, int byteCount);

    void overlapAdd(int frameCount, int channelCount, int outputOffset, int index1, int index2);

    void overlapAddSamples(int frameCount, int channelCount, int outputOffset, int index1, int index2);

    void interpolateFrame(int delta, long windowSize, long totalSize);

    void interpolateSample(int delta, long windowSize, long totalSize);

    void downsample(int backward, int duration);

    void downsampleInput(int windowSize, int totalSize);

    boolean isPreviousPeriodBetter();

    boolean previousPeriodBetter();

    void storeMinDiff();

    void keepMinDiff();

    void reset();

    void flush();

    /**
     * The period searches return an int period; the downsampled variants take only the minimum and
     * maximum period to search between.
     */
    int findPitchPeriod(int start, int maxPeriod, int threshold);

    int findInputPeriod(int inputOffset, int minPeriod, int maxPeriod);

    int findDownsampledPitchPeriod(int minPeriod, int maxPeriod);

    int findDownsampledPeriod(int minPeriod, int maxPeriod);

    Object getPitchBuffer();

    Object getInputBuffer();

    Object getOutputBuffer();

    Object outputSamples();

    Object pitchSamples();

    Object inputSamples();

    /**
     * Capacity methods come in ensure and grow forms for each buffer and take frame counts rather
     * than byte counts.
     */
    void ensureInputCapacity(int maxFrames);

    void ensureOutputCapacity(int minFrames);

    void growOutputBuffer(int minFrames);

    void growPitchBuffer(int minFrames);

    void ensurePitchCapacity(int minFrames);

    void growInputBuffer(int minFrames);

    void zeroInput(int start, int frameCount);

    void clearInput(int start, int frameCount);
}
