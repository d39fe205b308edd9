/*
 * Keeps the video renderer's output surface, first-frame flag and dropped-frame counters in public
 * fields shared with its sink listener.
 */
package unnamed;

import android.view.Surface;

/** The video renderer's state that its sink listener reads and updates. */
public final class PlaybackVideoRenderer {
    public final VideoEventDispatcher eventDispatcher;
    public RendererResetHandler resetHandler;
    public Surface outputSurface;
    public boolean firstFrameRendered;
    public int droppedInputBufferCount;
    public int droppedFrames;
    public int consecutiveDroppedFrameCount;

    public PlaybackVideoRenderer(VideoEventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    public final void updateDroppedFrameCounts(int droppedInputBuffers, int droppedDecoderBuffers) {
        droppedInputBufferCount += droppedInputBuffers;
        // Example: 2 input drops and 3 decoder drops add 2 to droppedInputBufferCount and 5 to
        // each of the other counters; nothing here resets the consecutive count.
        int dropped = droppedInputBuffers + droppedDecoderBuffers;
        droppedFrames += dropped;
        consecutiveDroppedFrameCount += dropped;
    }
}
