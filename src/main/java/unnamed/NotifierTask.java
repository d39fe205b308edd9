/*
 * Calls the notifier's update on whichever thread runs it; every kind calls update.
 */
package unnamed;

/** Runs a notification update on the notifier's handler (kind 0). */
public final class NotifierTask implements Runnable {
    public final PlaybackNotifier notifier;
    public final byte kind;

    public NotifierTask(PlaybackNotifier notifier, byte kind) {
        this.notifier = notifier;
        this.kind = kind;
    }

    @Override
    public final void run() {
        notifier.update();
    }
}
