/*
 * Keeps the frame time of the latest vsync in a volatile field so other threads can read it.
 * onVsync registers the callback again, so once started it samples every frame.
 */
package unnamed;

import android.view.Choreographer;

/** Samples the display's vsync time; each callback re-posts itself through SwitchRunnable kind 28. */
public final class FrameCallback implements Choreographer.VsyncCallback {
    public final Choreographer choreographer;
    public volatile long sampledVsyncTimeNs = -9223372036854775807L;

    public FrameCallback(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public void onVsync(Choreographer.FrameData data) {
        sampledVsyncTimeNs = data.getFrameTimeNanos();
        choreographer.postVsyncCallback(this);
    }
}
