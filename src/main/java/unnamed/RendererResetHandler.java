/*
 * One-method callback, handleReset, invoked when the video renderer needs resetting.
 */
package unnamed;

/** Told when the video renderer must be reset. */
public interface RendererResetHandler {
    void handleReset();
}
