/*
 * Runs one player-screen action later, once its post comes due.
 */
package unnamed;

import lantevik.streambox.activity.ExoPlayerActivity;

/** A deferred player-screen action: kind 9 unlocks the screen, kind 7 closes the overlay. */
public final class PlayerActionRunnable implements Runnable {
    public final ExoPlayerActivity activity;
    public final byte kind;

    public PlayerActionRunnable(ExoPlayerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A finishing screen is skipped, so a late post does nothing.
        if (activity.isFinishing()) return;
        if (kind == 9) {
            activity.setScreenLocked(false);
        } else {
            activity.dismissOverlays();
        }
    }
}
