/*
 * Declares the codec operations renderers call: dequeuing, reading and queueing buffers, rendering
 * or discarding output, flushing, setting parameters, changing surfaces and releasing.
 * CodecFrameCallback hands this adapter, rather than the framework codec, to frame observers.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;

/** A media codec as the renderers drive it: buffers in and out, surface and release. */
public interface Closeable2 {
    void release();

    void flush();

    void detachSurface();

    void trackRendererInfoByMediaCodec32(int scalingMode);

    int dequeueInputIndex();

    int dequeueOutputIndex(MediaCodec.BufferInfo bufferInfo);

    MediaFormat getOutputFormat3();

    ByteBuffer getInputBuffer3(int index);

    ByteBuffer getOutputBuffer3(int index);

    void queueInputBuffer3(int index, int size, long presentationTimeUs, int flags);

    void queueSecureInputBuffer3(int index, CryptoData cryptoData, long presentationTimeUs, int flags);

    /**
     * Takes the render time before the buffer index, the reverse of the argument order of
     * MediaCodec.releaseOutputBuffer.
     */
    void renderOutputBuffer(long renderTimeNs, int index);

    void discardOutputBuffer(int index);

    void setParameters3(Bundle params);

    void setOnFrameRenderedListener2(FrameRenderObserver observer, Handler handler);

    void setOutputSurface3(Surface surface);
}
