/*
 * Adapts the framework's frame-rendered listener to a FrameRenderObserver. It replaces the
 * MediaCodec argument with the stored Closeable2, so observers see the adapter.
 */
package unnamed;

import android.media.MediaCodec;

/** Forwards the framework's frame-rendered callback (kind 1) to the observer with the codec adapter. */
public final class CodecFrameCallback implements MediaCodec.OnFrameRenderedListener {
    public final Closeable2 codec;
    public final FrameRenderObserver observer;
    public final byte kind;

    public CodecFrameCallback(Closeable2 codec, FrameRenderObserver observer, byte kind) {
        this.codec = codec;
        this.observer = observer;
        this.kind = kind;
    }

    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        // The presentation time and the nano time pass through unchanged.
        observer.onFrameRendered(codec, presentationTimeUs, nanoTime);
    }
}
