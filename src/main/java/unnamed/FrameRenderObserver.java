/*
 * One callback per rendered output frame, with its presentation time in microseconds.
 */
package unnamed;

/** Told when the codec has rendered an output frame. */
public interface FrameRenderObserver {
    void onFrameRendered(Closeable2 codec, long presentationTimeUs, long nanoTime);
}
