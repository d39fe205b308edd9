/*
 * Hides the touched view, cancels any pending delayed play and restarts the overlay's idle cycle
 * from this moment.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** A touch on the idle dimming overlay (kind 1) hides it and starts the idle countdown again. */
public final class OverlayTouchListener implements View.OnTouchListener {
    public final GestureOverlay overlay;
    public final byte kind;

    public OverlayTouchListener(GestureOverlay overlay, byte kind) {
        this.overlay = overlay;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Handler handler = (Handler) overlay.handler;
        CooldownTimer cooldown = (CooldownTimer) overlay.cooldown;
        view.setVisibility(View.GONE);
        handler.removeCallbacks((Runnable) overlay.delayedPlay);
        // Resets the cooldown to state 1, with a fresh start time from the elapsed-realtime clock,
        // which keeps counting while the device sleeps.
        cooldown.state = 1;
        cooldown.startTime = SystemClock.elapsedRealtime();
        // postDelayed takes milliseconds, so the action runs 300000 ms, five minutes, after this
        // touch.
        handler.postDelayed((Runnable) overlay.actionRunnable, 300000L);
        // Returning true consumes the touch, so it does not go on to other listeners.
        return true;
    }
}
