/*
 * Runnable that captures a dispatcher, an output and a render time, then hands the latter two to
 * the dispatcher's listener on whichever thread runs it.
 */
package unnamed;

/** Tells a dispatcher's listener that a frame was first rendered to the output. */
public final class RenderedFrameNotifier implements Runnable {
    public final VideoEventDispatcher dispatcher;
    public final Object output;
    public final long renderTimeMs;

    public RenderedFrameNotifier(VideoEventDispatcher dispatcher, Object output, long renderTimeMs) {
        this.dispatcher = dispatcher;
        this.output = output;
        this.renderTimeMs = renderTimeMs;
    }

    @Override
    public final void run() {
        dispatcher.listener.onRenderedFirstFrame(output, renderTimeMs);
    }
}
