/*
 * A Runnable that carries one int to dispatcher.body.onAudioSessionIdChanged when run; the
 * listener is called on whichever thread runs it.
 */
package unnamed;

/** Delivers an audio int event (kind 1: the audio session id changed) to the listener. */
public final class IntRunnable implements Runnable {
    public final RequestWrapper dispatcher;
    public final int value;
    public final byte kind;

    public IntRunnable(RequestWrapper dispatcher, int value, byte kind) {
        this.dispatcher = dispatcher;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        dispatcher.body.onAudioSessionIdChanged(value);
    }
}
