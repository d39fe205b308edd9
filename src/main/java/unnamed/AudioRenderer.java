/*
 * Mutable flags and collaborators that the audio output's callbacks set and the renderer reads;
 * only the event dispatcher is fixed at construction.
 */
package unnamed;

/** The audio renderer's state that its audio output reports into. */
public final class AudioRenderer {
    public final RequestWrapper eventDispatcher;
    public SessionHelper sessionHelper;
    public WakeupCallback wakeupCallback;
    public boolean cacheHit;
    public boolean ready;
    public boolean wakePending;
    public boolean capabilitiesChanged;

    public AudioRenderer(RequestWrapper eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    /** The output's capabilities changed; the renderer re-evaluates its format on its next step. */
    public void onRendererCapabilitiesChanged() {
        capabilitiesChanged = true;
    }
}
