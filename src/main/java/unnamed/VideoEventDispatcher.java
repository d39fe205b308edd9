/*
 * Pairs a handler with the video listener its events go to.
 */
package unnamed;

import android.os.Handler;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

/** Delivers video renderer events to a listener on the handler's thread. */
public final class VideoEventDispatcher {
    public final Object handler;
    public final VideoRendererEventListener listener;

    public VideoEventDispatcher(Handler handler, VideoRendererEventListener listener) {
        // The handler is dropped when there is no listener, so a null handler means there is
        // nothing to deliver to.
        this.handler = listener != null ? handler : null;
        this.listener = listener;
    }
}
