/*
 * Three notifications without arguments; implementers receive no frame data through them.
 */
package unnamed;

/** Callbacks from the video sink about rendered and dropped frames. */
public interface FrameRenderCallback {
    void onRendererReset();

    void reportRenderedFrame();

    void onSurfaceRemoved();
}
