/*
 * Runs a state machine in cooldown.state: 0 idle, 1 counting down after a user pause, 2 treated as
 * the idle screen showing. Every callback is posted to one main-thread handler, and
 * removeCallbacks always comes before a post so at most one copy is pending. Pauses feed
 * setPaused, key presses feed isGestureActive, and detach removes the layer.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The idle screen of a paused player: after five minutes paused by the user, a dark layer with the
 * clock covers the picture (ActionRunnable kind 0 shows it, DelayedPlay kind 0 refreshes the clock
 * every 20 s). A touch (OverlayTouchListener) or a key takes it away and the countdown starts again;
 * a key also runs onWake.
 */
public final class GestureOverlay {
    public final ViewGroup container;
    public final Runnable onWake;
    public final boolean clock24h;
    /**
     * Bound to the main looper, so both runnables touch views on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final CooldownTimer cooldown = new CooldownTimer();
    public final ActionRunnable actionRunnable = new ActionRunnable(this, (byte) 0);
    public final DelayedPlay delayedPlay = new DelayedPlay(this, (byte) 0);
    /**
     * Null until the layer is created; every use here checks for null first.
     */
    public FrameLayout overlayLayout;
    public TextView overlayText;

    public GestureOverlay(ViewGroup container, Runnable onWake, boolean clock24h) {
        this.container = container;
        this.onWake = onWake;
        this.clock24h = clock24h;
    }

    public void refresh() {
        if (overlayText != null) {
            // With clock24h set, five past two in the afternoon shows as 14:05; otherwise it shows
            // as 2:05 PM, with the locale's AM/PM marker.
            overlayText.setText(new SimpleDateFormat(clock24h ? "HH:mm" : "h:mm a", Locale.getDefault()).format(new Date()));
        }
    }

    /** Paused by the user starts the countdown; anything else stops it and takes the idle screen away. */
    public void setPaused(boolean paused, boolean userPaused) {
        if (paused && userPaused) {
            // The countdown starts only from state 0; a repeated user pause while counting down or
            // showing leaves the timer alone.
            if (cooldown.state == 0) restart();
            return;
        }
        // Any other combination, such as playing, or paused but not by the user, resets to idle
        // and cancels the pending show.
        cooldown.state = 0;
        handler.removeCallbacks(actionRunnable);
        hide();
    }

    /** True when a key press went to the idle screen: it is taken away and the countdown restarts. */
    public boolean isGestureActive() {
        // In states 0 and 1 the key is not consumed here.
        if (cooldown.state != 2) return false;
        hide();
        restart();
        if (onWake != null) onWake.run();
        return true;
    }

    private void restart() {
        cooldown.state = 1;
        cooldown.startTime = SystemClock.elapsedRealtime();
        handler.removeCallbacks(actionRunnable);
        // 300000 ms is five minutes.
        handler.postDelayed(actionRunnable, 300000L);
    }

    private void hide() {
        // Stops the 20 s clock refresh while hidden.
        handler.removeCallbacks(delayedPlay);
        if (overlayLayout != null) overlayLayout.setVisibility(View.GONE);
    }

    public void detach() {
        // Resets the state first, so no pending callback can show the layer after removal.
        setPaused(false, false);
        if (overlayLayout != null && overlayLayout.getParent() != null) container.removeView(overlayLayout);
    }
}
