// Stand-in for the audio output's configuration: bytes per frame (-1 when encoded) and its buffer.
package unnamed;

public final class SinkConfig {
    public final int frameSize;
    public final BufferState buffer;

    public SinkConfig(int frameSize, BufferState buffer) {
        this.frameSize = frameSize;
        this.buffer = buffer;
    }
}
