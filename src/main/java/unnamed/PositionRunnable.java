/*
 * Packs an audio position so the position-advancing event can run later, at which point run passes
 * the position to the dispatcher's body.
 */
package unnamed;

/** Tells the listener the audio position started advancing at positionUs. */
public final class PositionRunnable implements Runnable {
    public final RequestWrapper dispatcher;
    public final long positionUs;

    public PositionRunnable(RequestWrapper dispatcher, long positionUs) {
        this.dispatcher = dispatcher;
        this.positionUs = positionUs;
    }

    @Override
    public void run() {
        dispatcher.body.onAudioPositionAdvancing(positionUs);
    }
}
