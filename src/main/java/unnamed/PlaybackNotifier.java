/*
 * Subclasses build the notification in update, and the final handler fixed at construction is
 * where those updates are posted to run.
 */
package unnamed;

import android.os.Handler;

/** Keeps the playback notification current; updates run on its handler. */
public abstract class PlaybackNotifier {
    public final Handler handler;

    protected PlaybackNotifier(Handler handler) {
        this.handler = handler;
    }

    /** Rebuilds and posts the notification from the current state. */
    public abstract void update();
}
