/*
 * Keeps the interleaved 16-bit sample buffers of a pitch-period audio processor. Its frame counts,
 * channel count and rate positions live in the StretchState held in path. Samples enter
 * inputBuffer from ByteBuffers, are cross-faded or linearly interpolated into outputBuffer
 * (interpolation reads the pitch buffer kept in strokePaint), and are written back out. fillPaint
 * holds a block-averaged copy of the input for a coarse period search. Period searches leave their
 * best and worst average differences in avgPeriod and avgMagnitude, which isPreviousPeriodBetter
 * weighs against lastCount, saved earlier by storeMinDiff; reset or flush clears all three.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;

// Depending on the constructor, the same fields hold either shadow paints or sample buffers.
public final class WaveBuffers implements FrameBuffer {
    
    public final Object path;
    public Object inputBuffer;
    public Object outputBuffer;
    public Object strokePaint;
    public final Object fillPaint;
    /**
     * In sample mode, avgPeriod is the smallest average per-sample difference from the last period
     * search, avgMagnitude the largest, and lastCount a saved avgPeriod; all three start at zero.
     */
    public int lastCount;
    public int avgPeriod;
    public int avgMagnitude;
    
    /**
     * Each colour array is zero-filled and matches its stop array in length; the four-entry stops
     * repeat 0.0 at the start.
     */
    public static final int[] SHADER_COLORS3 = new int[3];
    public static final float[] SHADER_STOPS3 = {0.0f, 0.5f, 1.0f};
    public static final int[] SHADER_COLORS4 = new int[4];
    public static final float[] SHADER_STOPS4 = {0.0f, 0.0f, 0.5f, 1.0f};
    
    /**
     * In paint mode the int fields hold colours from ColorUtil.withAlpha. Any sample method on an
     * instance built here casts a Paint to short[] or StretchState and throws ClassCastException.
     */
    public WaveBuffers() {
        this.path = new Path();
        final Paint paint = new Paint();
        this.strokePaint = paint;
        this.fillPaint = new Paint();
        this.avgPeriod = ColorUtil.withAlpha(-16777216, 68);
        this.avgMagnitude = ColorUtil.withAlpha(-16777216, 20);
        this.lastCount = ColorUtil.withAlpha(-16777216, 0);
        ((Paint)this.fillPaint).setColor(this.avgPeriod);
        paint.setColor(0);
        // inputBuffer gets a fill-style paint, and outputBuffer gets a Paint copied from it, so
        // the copy also fills.
        final Paint cornerPaint = new Paint(4);
        this.inputBuffer = cornerPaint;
        cornerPaint.setStyle(Paint.Style.FILL);
        this.outputBuffer = new Paint(cornerPaint);
    }
    
    /**
     * fillPaint gets maxRequired shorts for downsampled blocks. The input, output and pitch
     * buffers each get maxRequired interleaved frames, so maxRequired 600 with 2 channels gives
     * 1200 shorts each.
     */
    public WaveBuffers(StretchState config, boolean hasFill) {
        this.path = config;
        final int frameSize = config.maxRequired;
        this.fillPaint = new short[frameSize];
        final int bufferSize = frameSize * config.channelCount;
        this.inputBuffer = new short[bufferSize];
        this.outputBuffer = new short[bufferSize];
        this.strokePaint = new short[bufferSize];
    }
    
    /**
     * Builds the same buffers as the two-argument constructor.
     */
    public WaveBuffers(StretchState config) {
        this.path = config;
        final int frameSize = config.maxRequired;
        this.fillPaint = new short[frameSize];
        final int bufferSize = frameSize * config.channelCount;
        this.inputBuffer = new short[bufferSize];
        this.outputBuffer = new short[bufferSize];
        this.strokePaint = new short[bufferSize];
    }
    
    /**
     * Both sizes are 2 because samples are Java shorts of 16 bits.
     */
    @Override
    public int bytesPerSample() {
        return 2;
    }
    
    @Override
    public int sampleByteSize() {
        return 2;
    }
    
    /**
     * Copies byteCount / 2 shorts into inputBuffer right after the inputFrameCount frames it
     * already holds, so that room must exist first (ensureInputCapacity or growInputBuffer). The
     * short view keeps its own position, so the byte buffer is advanced by byteCount afterwards;
     * 400 bytes copy 200 shorts, which is 100 stereo frames.
     */
    @Override
    public void readInput(ByteBuffer buffer, int byteCount) {
        final ShortBuffer shortBuffer = buffer.asShortBuffer();
        final short[] data = (short[])this.inputBuffer;
        shortBuffer.get(data, ((StretchState)this.path).inputFrameCount * ((StretchState)this.path).channelCount, byteCount / 2);
        ((Buffer)buffer).position(buffer.position() + byteCount);
    }
    
    /**
     * Same copy as readInput.
     */
    @Override
    public void queueInput(ByteBuffer buffer, int byteCount) {
        final ShortBuffer shortBuffer = buffer.asShortBuffer();
        final short[] data = (short[])this.inputBuffer;
        shortBuffer.get(data, ((StretchState)this.path).inputFrameCount * ((StretchState)this.path).channelCount, byteCount / 2);
        ((Buffer)buffer).position(buffer.position() + byteCount);
    }
    
    /**
     * Here the count is in frames: count × channelCount shorts are taken from the start of
     * outputBuffer, and the byte position moves 2 bytes per short. So 100 stereo frames write 200
     * shorts and advance 400 bytes. The target needs that much room left or ShortBuffer.put throws
     * BufferOverflowException.
     */
    @Override
    public void writeOutput(ByteBuffer buffer, int byteCount) {
        final ShortBuffer shortBuffer = buffer.asShortBuffer();
        final short[] data = (short[])this.outputBuffer;
        shortBuffer.put(data, 0, byteCount * ((StretchState)this.path).channelCount);
        ((Buffer)buffer).position(buffer.position() + 2 * byteCount * ((StretchState)this.path).channelCount);
    }
    
    /**
     * Same write as writeOutput.
     */
    @Override
    public void drainOutput(ByteBuffer buffer, int byteCount) {
        final ShortBuffer shortBuffer = buffer.asShortBuffer();
        final short[] data = (short[])this.outputBuffer;
        shortBuffer.put(data, 0, byteCount * ((StretchState)this.path).channelCount);
        ((Buffer)buffer).position(buffer.position() + 2 * byteCount * ((StretchState)this.path).channelCount);
    }
    
    /**
     * Cross-fades two input regions, starting at frames index1 and index2, into outputBuffer at
     * frame outputOffset, one channel at a time, stepping channelCount through the interleaved
     * data. With frameCount 4, frame 0 is pure index1 and frame 2 is an even mix. A frameCount of
     * 0 skips the loop, so the division never sees zero.
     */
    @Override
    public void overlapAdd(int frameCount, int channelCount, int outputOffset, int index1, int index2) {
        final short[] outputBuffer = (short[])this.outputBuffer;
        final short[] inputBuffer = (short[])this.inputBuffer;
        for (int channel = 0; channel < channelCount; ++channel) {
            int index3 = index1 * channelCount + channel;
            int index4 = index2 * channelCount + channel;
            int outputIdx = outputOffset * channelCount + channel;
            for (int frame = 0; frame < frameCount; ++frame) {
                outputBuffer[outputIdx] = (short)((inputBuffer[index3] * (frameCount - frame) + inputBuffer[index4] * frame) / frameCount);
                outputIdx += channelCount;
                index3 += channelCount;
                index4 += channelCount;
            }
        }
    }
    
    /**
     * Same cross-fade as overlapAdd, with the indices held in differently named variables.
     */
    @Override
    public void overlapAddSamples(int frameCount, int channelCount, int outputOffset, int index1, int index2) {
        final short[] outputBuffer = (short[])this.outputBuffer;
        final short[] inputBuffer = (short[])this.inputBuffer;
        for (int channel = 0; channel < channelCount; ++channel) {
            int index3 = outputOffset * channelCount + channel;
            int index4 = index2 * channelCount + channel;
            int inputIdx = index1 * channelCount + channel;
            for (int frame = 0; frame < frameCount; ++frame) {
                outputBuffer[index3] = (short)((inputBuffer[inputIdx] * (frameCount - frame) + inputBuffer[index4] * frame) / frameCount);
                index3 += channelCount;
                inputIdx += channelCount;
                index4 += channelCount;
            }
        }
    }
    
    /**
     * Writes one output frame at outputFrameCount by linearly interpolating pitch-buffer frames
     * delta and delta + 1. width always equals totalSize, which must be nonzero. The left sample's
     * weight is overlap / width, where overlap runs from newRatePosition × windowSize to the right
     * edge. With totalSize 4, oldRatePosition 2, windowSize 2 and newRatePosition 5, the edge is
     * 12, the position 10 and the overlap 2, so the result is the average of the two samples.
     */
    @Override
    public void interpolateFrame(int delta, long windowSize, long totalSize) {
        for (int channel = 0; channel < ((StretchState)this.path).channelCount; ++channel) {
            final short[] outputBuffer = (short[])this.outputBuffer;
            final int outputIdx = ((StretchState)this.path).outputFrameCount * ((StretchState)this.path).channelCount + channel;
            final short[] inputBuffer = (short[])this.strokePaint;
            final int inputIdx = delta * ((StretchState)this.path).channelCount + channel;
            final short left = inputBuffer[inputIdx];
            final short right = inputBuffer[inputIdx + ((StretchState)this.path).channelCount];
            final long position = ((StretchState)this.path).newRatePosition * windowSize;
            final long rightPosition = (((StretchState)this.path).oldRatePosition + 1) * totalSize;
            final long overlap = rightPosition - position;
            final long width = rightPosition - ((StretchState)this.path).oldRatePosition * totalSize;
            outputBuffer[outputIdx] = (short)((overlap * left + (width - overlap) * right) / width);
        }
    }
    
    /**
     * Same interpolation as interpolateFrame.
     */
    @Override
    public void interpolateSample(int delta, long windowSize, long totalSize) {
        for (int channel = 0; channel < ((StretchState)this.path).channelCount; ++channel) {
            final short[] outputBuffer = (short[])this.outputBuffer;
            final int outputIdx = ((StretchState)this.path).outputFrameCount * ((StretchState)this.path).channelCount + channel;
            final short[] inputBuffer = (short[])this.strokePaint;
            final int inputIdx = delta * ((StretchState)this.path).channelCount + channel;
            final short left = inputBuffer[inputIdx];
            final short right = inputBuffer[inputIdx + ((StretchState)this.path).channelCount];
            final long position = ((StretchState)this.path).newRatePosition * windowSize;
            final long rightPosition = (((StretchState)this.path).oldRatePosition + 1) * totalSize;
            final long width = rightPosition - ((StretchState)this.path).oldRatePosition * totalSize;
            final long overlap = rightPosition - position;
            outputBuffer[outputIdx] = (short)((overlap * left + (width - overlap) * right) / width);
        }
    }
    
    /**
     * Averages blocks of duration frames, across all channels, from inputBuffer starting at frame
     * backward, writing one short per block into fillPaint. For maxRequired 600, duration 3 and
     * stereo, that is 200 blocks, each the mean of 6 shorts. A duration of 0 throws
     * ArithmeticException.
     */
    @Override
    public void downsample(int backward, int duration) {
        final short[] data = (short[])this.inputBuffer;
        final int blockCount = ((StretchState)this.path).maxRequired / duration;
        final int offset = ((StretchState)this.path).channelCount * backward;
        int total = 0;
        for (int block = 0; block < blockCount; block++) {
            total = 0;
            for (int i = 0; i < duration * ((StretchState)this.path).channelCount; i++) {
                total += data[offset + block * (duration * ((StretchState)this.path).channelCount) + i];
            }
            total /= duration * ((StretchState)this.path).channelCount;
            ((short[])this.fillPaint)[block] = (short)total;
        }
    }
    
    /**
     * Same block averaging as downsample, with windowSize as the start frame and totalSize as the
     * block length.
     */
    @Override
    public void downsampleInput(int windowSize, int totalSize) {
        final short[] data = (short[])this.inputBuffer;
        final int blockCount = ((StretchState)this.path).maxRequired / totalSize;
        final int beforeWindow = ((StretchState)this.path).channelCount * windowSize;
        int total = 0;
        for (int block = 0; block < blockCount; block++) {
            total = 0;
            for (int i = 0; i < totalSize * ((StretchState)this.path).channelCount; i++) {
                total += data[beforeWindow + block * (totalSize * ((StretchState)this.path).channelCount) + i];
            }
            total /= totalSize * ((StretchState)this.path).channelCount;
            ((short[])this.fillPaint)[block] = (short)total;
        }
    }
    
    /**
     * True only when a search has run (avgPeriod nonzero), StretchState has a previous period, the
     * worst difference is at most three times the best, and the best exceeds 1.5 times lastCount.
     * With avgPeriod 10, avgMagnitude 30 and lastCount 6: 30 <= 30 and 20 > 18, so true; with
     * lastCount 7, 20 > 21 fails.
     */
    @Override
    public boolean isPreviousPeriodBetter() {
        return this.avgPeriod != 0 && ((StretchState)this.path).previousPeriod != 0 && this.avgMagnitude <= 3 * this.avgPeriod && this.avgPeriod << 1 > 3 * this.lastCount;
    }
    
    /**
     * Same test as isPreviousPeriodBetter.
     */
    @Override
    public boolean previousPeriodBetter() {
        return this.avgPeriod != 0 && ((StretchState)this.path).previousPeriod != 0 && this.avgMagnitude <= 3 * this.avgPeriod && this.avgPeriod << 1 > 3 * this.lastCount;
    }
    
    /**
     * Saves the latest best difference so the next isPreviousPeriodBetter compares against it;
     * keepMinDiff does the same.
     */
    @Override
    public void storeMinDiff() {
        this.lastCount = this.avgPeriod;
    }
    
    @Override
    public void keepMinDiff() {
        this.lastCount = this.avgPeriod;
    }
    
    /**
     * Clears all search state; flush does the same.
     */
    @Override
    public void reset() {
        this.avgMagnitude = 0;
        this.lastCount = 0;
        this.avgPeriod = 0;
    }
    
    @Override
    public void flush() {
        this.avgMagnitude = 0;
        this.lastCount = 0;
        this.avgPeriod = 0;
    }
    
    /**
     * Full-rate searches scan inputBuffer from the given frame, and downsampled ones scan
     * fillPaint from index 0. The second and third arguments become the lowest and highest period
     * tried, whatever their names.
     */
    @Override
    public int findPitchPeriod(int start, int maxPeriod, int threshold) {
        return this.findPeriodForward((short[])this.inputBuffer, start, maxPeriod, threshold);
    }
    
    @Override
    public int findInputPeriod(int inputOffset, int minPeriod, int maxPeriod) {
        return this.findPeriodBackward((short[])this.inputBuffer, inputOffset, minPeriod, maxPeriod);
    }
    
    @Override
    public int findDownsampledPitchPeriod(int minPeriod, int maxPeriod) {
        return this.findPeriodForward((short[])this.fillPaint, 0, minPeriod, maxPeriod);
    }
    
    @Override
    public int findDownsampledPeriod(int minPeriod, int maxPeriod) {
        return this.findPeriodBackward((short[])this.fillPaint, 0, minPeriod, maxPeriod);
    }
    
    /**
     * Getters return the live arrays, not copies, and any grow call that reallocates replaces the
     * array a caller already holds.
     */
    @Override
    public Object getPitchBuffer() {
        return (short[])this.strokePaint;
    }
    
    @Override
    public Object getInputBuffer() {
        return (short[])this.inputBuffer;
    }
    
    @Override
    public Object getOutputBuffer() {
        return (short[])this.outputBuffer;
    }
    
    @Override
    public Object outputSamples() {
        return (short[])this.outputBuffer;
    }
    
    @Override
    public Object pitchSamples() {
        return (short[])this.strokePaint;
    }
    
    @Override
    public Object inputSamples() {
        return (short[])this.inputBuffer;
    }
    
    /**
     * Reallocates only when the used frames plus the extra would not fit, and stores the possibly
     * new array back in the same field.
     */
    @Override
    public void ensureInputCapacity(int maxFrames) {
        this.inputBuffer = this.ensureCapacity((short[])this.inputBuffer, ((StretchState)this.path).inputFrameCount, maxFrames);
    }
    
    @Override
    public void ensureOutputCapacity(int minFrames) {
        this.outputBuffer = this.ensureCapacity((short[])this.outputBuffer, ((StretchState)this.path).outputFrameCount, minFrames);
    }
    
    @Override
    public void growOutputBuffer(int minFrames) {
        this.outputBuffer = this.growBuffer((short[])this.outputBuffer, ((StretchState)this.path).outputFrameCount, minFrames);
    }
    
    @Override
    public void growPitchBuffer(int minFrames) {
        this.strokePaint = this.growBuffer((short[])this.strokePaint, ((StretchState)this.path).pitchFrameCount, minFrames);
    }
    
    @Override
    public void ensurePitchCapacity(int minFrames) {
        this.strokePaint = this.ensureCapacity((short[])this.strokePaint, ((StretchState)this.path).pitchFrameCount, minFrames);
    }
    
    @Override
    public void growInputBuffer(int minFrames) {
        this.inputBuffer = this.growBuffer((short[])this.inputBuffer, ((StretchState)this.path).inputFrameCount, minFrames);
    }
    
    /**
     * start is a short index, not a frame; channelCount × frameCount shorts are zeroed from there.
     * clearInput does the same.
     */
    @Override
    public void zeroInput(int start, int frameCount) {
        for (int i = 0; i < ((StretchState)this.path).channelCount * frameCount; ++i) {
            ((short[])this.inputBuffer)[start + i] = 0;
        }
    }
    
    @Override
    public void clearInput(int start, int frameCount) {
        for (int i = 0; i < ((StretchState)this.path).channelCount * frameCount; ++i) {
            ((short[])this.inputBuffer)[start + i] = 0;
        }
    }
    
    /**
     * Frames are counted as length / channelCount. When usedFrames + extraFrames exceeds that, it
     * returns a copy of (1.5 × old frames + extraFrames) × channelCount shorts, keeping the old
     * samples and zeroing the rest; otherwise it returns the same array. For 2000 shorts in stereo
     * with 900 used and 200 extra, 1100 > 1000, giving 3400 shorts.
     */
    public short[] growBuffer(final short[] source, final int usedFrames, final int extraFrames) {
        final int frames = source.length / ((StretchState)this.path).channelCount;
        if (usedFrames + extraFrames > frames) {
            final short[] copy = Arrays.copyOf(source, (frames * 3 / 2 + extraFrames) * ((StretchState)this.path).channelCount);
            return copy;
        }
        return source;
    }
    
    /**
     * Same growth rule as growBuffer.
     */
    public short[] ensureCapacity(final short[] source, final int usedFrames, final int extraFrames) {
        final int frames = source.length / ((StretchState)this.path).channelCount;
        if (usedFrames + extraFrames > frames) {
            final short[] copy = Arrays.copyOf(source, (frames * 3 / 2 + extraFrames) * ((StretchState)this.path).channelCount);
            return copy;
        }
        return source;
    }
    
    // Stores the best (minimum) and worst (maximum) average differences and returns the best period.
    public int findPeriodForward(final short[] source, final int offset, final int minPeriod, final int maxPeriod) {
        // For each p from minPeriod to maxPeriod it sums |source[start + i] − source[start + p +
        // i]| over the first p shorts, so source needs start + 2 × maxPeriod entries. The initial
        // values let the first p take the best slot at once, and the first nonzero sum take the
        // worst slot. minPeriod must not exceed maxPeriod, or bestPeriod stays 0 and the division
        // below throws.
        final int start = offset * ((StretchState)this.path).channelCount;
        int worstPeriod = 255;
        int minDiff = 1;
        int bestPeriod = 0;
        int maxDiff = 0;
        for (int p = minPeriod; p <= maxPeriod; ++p) {
            int correction = 0;
            for (int i = 0; i < p; ++i) {
                correction += Math.abs(source[start + i] - source[start + p + i]);
            }
            // Tests correction / p < minDiff / bestPeriod by cross-multiplying instead of
            // dividing. A sum of 10 at p 2 against 16 at p 4 gives 40 < 32, false, so 4 stays
            // best.
            if (correction * bestPeriod < minDiff * p) {
                bestPeriod = p;
                minDiff = correction;
            }
            if (correction * worstPeriod > maxDiff * p) {
                worstPeriod = p;
                maxDiff = correction;
            }
        }
        // Integer division truncates, so minDiff 17 at period 4 gives 4.
        this.avgPeriod = minDiff / bestPeriod;
        this.avgMagnitude = maxDiff / worstPeriod;
        return bestPeriod;
    }
    
    /**
     * Same search as findPeriodForward; the start index is recomputed inside the loop but has the
     * same value every time.
     */
    public int findPeriodBackward(final short[] source, final int offset, final int minPeriod, final int maxPeriod) {
        int minDiff = 1;
        int worstPeriod = 255;
        int bestPeriod = 0;
        int maxDiff = 0;
        for (int p = minPeriod; p <= maxPeriod; ++p) {
            int correction = 0;
            for (int i = 0; i < p; ++i) {
                final int start = ((StretchState)this.path).channelCount * offset;
                correction += Math.abs(source[start + i] - source[start + p + i]);
            }
            if (correction * bestPeriod < minDiff * p) {
                bestPeriod = p;
                minDiff = correction;
            }
            if (correction * worstPeriod > maxDiff * p) {
                worstPeriod = p;
                maxDiff = correction;
            }
        }
        this.avgPeriod = minDiff / bestPeriod;
        this.avgMagnitude = maxDiff / worstPeriod;
        return bestPeriod;
    }
}
