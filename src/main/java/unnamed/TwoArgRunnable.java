/*
 * Runs the action after the unlock button shrinks back to normal scale; kind is stored but run
 * never reads it.
 */
package unnamed;

import lantevik.streambox.activity.ExoPlayerActivity;

/** End of the unlock button's scale-up (kind 8): scales it back, then runs the action. */
public final class TwoArgRunnable implements Runnable {
    public final ExoPlayerActivity activity;
    public final Runnable action;
    public final byte kind;

    public TwoArgRunnable(ExoPlayerActivity activity, Runnable action, byte kind) {
        this.activity = activity;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Without a button the action still runs, so the caller's follow-up is never skipped.
        if (activity.unlockButton == null) {
            action.run();
            return;
        }
        activity.unlockButton.animate().scaleX(1.0F).scaleY(1.0F).setDuration(140L).withEndAction(action).start();
    }
}
