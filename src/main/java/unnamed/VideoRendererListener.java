/*
 * Relays frame events from a video renderer to its handlers. A reset goes to the reset handler
 * when one is set; a rendered frame posts a timestamped notice to the event dispatcher's handler
 * and marks the first frame as rendered; a removed surface updates the dropped-frame counts. The
 * frame and surface events act only while the renderer has an output surface.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.view.Surface;

public final class VideoRendererListener implements FrameRenderCallback {
    public final PlaybackVideoRenderer renderer;

    public VideoRendererListener(PlaybackVideoRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void onRendererReset() {
        RendererResetHandler resetHandler = this.renderer.resetHandler;
        if (resetHandler != null) {
            resetHandler.handleReset();
        }
    }

    @Override
    public final void reportRenderedFrame() {
        PlaybackVideoRenderer videoRenderer = this.renderer;
        Surface surface = videoRenderer.outputSurface;
        if (surface != null) {
            VideoEventDispatcher dispatcher = videoRenderer.eventDispatcher;
            Handler handler = (Handler) dispatcher.handler;
            if (handler != null) {
                handler.post(new RenderedFrameNotifier(dispatcher, surface, SystemClock.elapsedRealtime()));
            }
            this.renderer.firstFrameRendered = true;
        }
    }

    @Override
    public final void onSurfaceRemoved() {
        // Without an output surface the dropped-frame counts are left unchanged.
        PlaybackVideoRenderer videoRenderer = this.renderer;
        if (videoRenderer.outputSurface != null) {
            videoRenderer.updateDroppedFrameCounts(0, 1);
        }
    }
}
