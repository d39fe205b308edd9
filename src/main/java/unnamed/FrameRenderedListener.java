/*
 * A codec frame-rendered callback that forwards each frame's presentation time to a RenderOwner.
 * Before API 30 it packs the time into a Message for the owner's handler, and from API 30 it calls
 * postFrameTimestamp directly. Every mode value takes the same path.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

/** An on frame rendered listener for a codec */
public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {

    public final byte mode;
    public final RenderOwner encoderLifecycle;

    public FrameRenderedListener(CodecHost mediaCodec, RenderOwner encoderLifecycle, byte mode) {
        this.mode = mode;
        this.encoderLifecycle = encoderLifecycle;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        switch (mode) {
            case 0 -> {
                Handler handler = encoderLifecycle.handler;

                if (Build.VERSION.SDK_INT < 30) {
                    // The 64-bit microsecond time does not fit into one int argument, so it is
                    // split into its high and low 32 bits as arg1 and arg2, with what set to 0. A
                    // receiver must treat arg2 as unsigned when rebuilding the value. Example:
                    // 0x100000005 gives arg1 1 and arg2 5. Sending at the front of the queue puts
                    // the frame ahead of messages already waiting.
                    handler.sendMessageAtFrontOfQueue(
                            Message.obtain(
                                    handler,
                                    0,
                                    (int) (presentationTimeUs >> 32),
                                    (int) presentationTimeUs));
                } else {
                    encoderLifecycle.postFrameTimestamp(presentationTimeUs);
                }
            }
            default -> {
                Handler handler = encoderLifecycle.handler;

                if (Build.VERSION.SDK_INT < 30) {
                    handler.sendMessageAtFrontOfQueue(
                            Message.obtain(
                                    handler,
                                    0,
                                    (int) (presentationTimeUs >> 32),
                                    (int) presentationTimeUs));
                } else {
                    encoderLifecycle.postFrameTimestamp(presentationTimeUs);
                }
            }
        }
    }
}
