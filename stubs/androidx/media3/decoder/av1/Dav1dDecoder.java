// Stand-in for media3's AV1 (dav1d) decoder, whose native library no served package holds: it never initialises.
package androidx.media3.decoder.av1;

import androidx.media3.decoder.VideoDecoderOutputBuffer;

import unnamed.Dav1dException;

public final class Dav1dDecoder {
    public final Object lock = new Object();
    public long dav1dDecoderContext;
    public Dav1dException exception;

    /**
     * Returns 0 whatever the arguments; media3's native dav1dInit creates a decoder context.
     */
    public long dav1dInit(int threads, int frameThreads, boolean outputAllFrames) {
        return 0;
    }

    public int dav1dCheckError(long context) {
        return 0;
    }

    public String dav1dGetErrorMessage(long context) {
        return "native library not available";
    }

    public void dav1dClose(long context) {
    }

    public void run() {
    }

    public void releaseUnusedInputBuffers(long context, Dav1dDecoder decoder) {
    }

    public void releaseOutputBuffer(VideoDecoderOutputBuffer buffer) {
        buffer.clear();
    }
}
