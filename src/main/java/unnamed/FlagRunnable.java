/*
 * Passes one boolean to the listener held in dispatcher.body. run always calls
 * onSkipSilenceEnabledChanged with value, whatever kind holds.
 */
package unnamed;

/** Delivers an audio flag event (kind 0: skip-silence switched) to the listener. */
public final class FlagRunnable implements Runnable {
    public final byte kind;
    public final RequestWrapper dispatcher;
    public final boolean value;

    public FlagRunnable(byte kind, RequestWrapper dispatcher, boolean value) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.value = value;
    }

    @Override
    public void run() {
        dispatcher.body.onSkipSilenceEnabledChanged(value);
    }
}
