// Stand-in for the audio output's track buffer: its size in bytes.
package unnamed;

public final class BufferState {
    public final int size;

    public BufferState(int size) {
        this.size = size;
    }
}
