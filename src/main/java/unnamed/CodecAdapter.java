/*
 * Declares the MediaCodec operations a player drives for decoding: dequeuing and queueing buffers,
 * releasing output, changing the surface and parameters, flushing and releasing.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.Surface;
import java.nio.ByteBuffer;

/** The decoder calls a player makes on a MediaCodec. */
public interface CodecAdapter {
    int dequeueInputIndex();

    ByteBuffer getInputBuffer2(int index);

    int dequeueOutputBuffer2(MediaCodec.BufferInfo info);

    ByteBuffer getOutputBuffer2(int index);

    MediaFormat getOutputFormat2();

    void queueInputBuffer2(int index, int size, long timeUs, int flags);

    void queueSecureInputBuffer2(int index, CryptoData cryptoData, long timeUs, int flags);

    void releaseOutputBuffer2(int index);

    /**
     * The render time comes before the index, the reverse of the argument order of
     * MediaCodec.releaseOutputBuffer.
     */
    void releaseOutputBufferAtTime(long renderTimeNs, int index);

    void setOutputSurface2(Surface surface);

    void flush2();

    void setParameters2(Bundle bundle);

    void setVideoScalingMode2(int mode);

    void releaseCodec();

    void detachSurface();
}
