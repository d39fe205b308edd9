/*
 * Plain mutable holder of sample rate, channel count, buffer size and enabled flag.
 */
package unnamed;

public final class BufferConfig {
    public int sampleRate;
    public boolean isEnabled;
    public int channelCount;
    public int bufferSize;
}
