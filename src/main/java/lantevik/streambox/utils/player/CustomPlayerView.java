/*
 * Extends the media3 PlayerView with a short info line and a brightness gesture. The layout's
 * error-message TextView shows brief messages such as the brightness level, and
 * hideMessageRunnable clears them. A GestureDetector sees touches before PlayerView and turns
 * vertical drags on the left half into whole brightness steps. Those steps are stored in the
 * SelectionState given by setBrightnessControl and applied to the Activity's window.
 */
package lantevik.streambox.utils.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import unnamed.SelectionState;

/**
 * The players' PlayerView: the error-message line doubles as their info line, and a vertical
 * drag on the left half sets the window brightness.
 */
public class CustomPlayerView extends PlayerView {

    /**
     * Brightness runs from 0 to this many steps; a drag over the full view height moves it by all
     * of them.
     */
    private static final int BRIGHTNESS_STEPS = 30;

    public final TextView messageView;
    public final Runnable hideMessageRunnable = () -> setCustomErrorMessage(null);
    private final GestureDetector gestures;
    private SelectionState brightnessControl;
    /**
     * Fractional steps carried between scroll events, reset at each touch down.
     */
    private float pendingBrightness;

    public CustomPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        messageView = findViewById(androidx.media3.ui.R.id.exo_error_message);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                pendingBrightness = 0f;
                // False leaves the down event to PlayerView's own handling.
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The drag is ignored unless a control is set, it began on the left half, it is
                // more vertical than horizontal, and the view has a height to divide by.
                if (brightnessControl == null || e1 == null || e1.getX() > getWidth() / 2f
                        || Math.abs(distanceY) <= Math.abs(distanceX) || getHeight() == 0) {
                    return false;
                }
                // distanceY is positive when the finger moves up, which raises brightness. For
                // example, 54 px in a 1080 px view adds 1.5, so one step applies and 0.5 carries
                // over.
                pendingBrightness += distanceY * BRIGHTNESS_STEPS / getHeight();
                int steps = (int) pendingBrightness;
                if (steps != 0) {
                    pendingBrightness -= steps;
                    changeBrightness(steps);
                }
                // Consumed, so PlayerView does not also react to the same drag.
                return true;
            }
        });
    }

    /** Hides the controller (the obfuscated name the players call). */
    public void c() {
        hideController();
    }

    /** Shows the controller (the obfuscated name the players call). */
    public void i() {
        showController();
    }

    public void toggleController() {
        if (isControllerFullyVisible()) {
            hideController();
        } else {
            showController();
        }
    }

    /** Lays the video out again after the resize mode or the video size changed. */
    public void applyResizeMode() {
        requestLayout();
    }

    public void setBrightnessControl(SelectionState brightnessControl) {
        this.brightnessControl = brightnessControl;
    }

    public void setIconVolume(boolean volumeActive) {
        if (messageView != null) {
            messageView.setCompoundDrawablesWithIntrinsicBounds(volumeActive
                    ? android.R.drawable.ic_lock_silent_mode_off : android.R.drawable.ic_lock_silent_mode, 0, 0, 0);
        }
    }

    /** Marks the info line, as while the loudness boost is above the system maximum. */
    public void setHighlight(boolean active) {
        if (messageView != null) {
            messageView.setTextColor(active ? Color.YELLOW : Color.WHITE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void changeBrightness(int steps) {
        // Window brightness needs an Activity; with any other context the drag changes nothing.
        if (!(getContext() instanceof Activity)) {
            return;
        }
        // position -1 is the system brightness; the first drag starts from the middle.
        int level = brightnessControl.position < 0 ? BRIGHTNESS_STEPS / 2 : brightnessControl.position;
        // Clamped to 0..30, so level 29 plus 3 steps gives 30.
        level = Math.max(0, Math.min(BRIGHTNESS_STEPS, level + steps));
        brightnessControl.position = level;
        WindowManager.LayoutParams params = ((Activity) getContext()).getWindow().getAttributes();
        // Level 0 maps to 0.01 rather than 0, and level 15 gives 0.5.
        params.screenBrightness = Math.max(0.01f, (float) level / BRIGHTNESS_STEPS);
        ((Activity) getContext()).getWindow().setAttributes(params);
        // Cancels an earlier hide, so the message stays up 800 ms after the last step.
        removeCallbacks(hideMessageRunnable);
        setCustomErrorMessage(level + " / " + BRIGHTNESS_STEPS);
        postDelayed(hideMessageRunnable, 800L);
    }
}
