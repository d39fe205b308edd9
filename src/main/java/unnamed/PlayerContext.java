/*
 * Bundles the event reporter, the message queue and the renderer holders into one final object
 * that posted tasks receive.
 */
package unnamed;

/** The player's internal parts that its posted tasks reach: events, listeners and renderers. */
public final class PlayerContext {
    public final PlaybackEventReporter eventReporter;
    public final MessageQueueHandler messageQueue;
    public final RendererHolder[] renderers;

    public PlayerContext(PlaybackEventReporter eventReporter, MessageQueueHandler messageQueue, RendererHolder[] renderers) {
        this.eventReporter = eventReporter;
        this.messageQueue = messageQueue;
        this.renderers = renderers;
    }

    /**
     * Wraps one renderer as a plain Object, so readers cast it to the type they need.
     */
    public static final class RendererHolder {
        public final Object renderer;

        public RendererHolder(Object renderer) {
            this.renderer = renderer;
        }
    }
}
