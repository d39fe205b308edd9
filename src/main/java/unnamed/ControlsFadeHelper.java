/*
 * A YouTube player listener that animates one controls view: every player state except buffering
 * fades it in, and toggleVisibility flips it. All timing runs on a main-looper handler with a
 * single hide runnable, which every fade cancels and, while the player is playing and the controls
 * are shown, schedules again.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

/** Fades the player controls in and out; while playing, shown controls hide again after 3 s. */
public final class ControlsFadeHelper extends AbstractYouTubePlayerListener {
    private static final long FADE_MS = 300L;
    private static final long HIDE_DELAY_MS = 3000L;

    public final View controls;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hide = () -> fade(0f);
    private boolean playing;
    private boolean visible = true;

    public ControlsFadeHelper(View controls) {
        this.controls = controls;
    }

    public final void toggleVisibility() {
        fade(visible ? 0f : 1f);
    }

    /**
     * Cancelling first keeps at most one hide pending; the view is made visible before animating
     * so a fade-in from GONE shows, and only a fade-out that finishes sets GONE.
     */
    private void fade(float alpha) {
        visible = alpha != 0f;
        handler.removeCallbacks(hide);
        if (visible && playing) {
            handler.postDelayed(hide, HIDE_DELAY_MS);
        }
        controls.setVisibility(View.VISIBLE);
        controls.animate().alpha(alpha).setDuration(FADE_MS).withEndAction(() -> {
            if (alpha == 0f) {
                controls.setVisibility(View.GONE);
            }
        }).start();
    }

    @Override
    public void onStateChange(YouTubePlayer player, PlayerConstants.PlayerState state) {
        // Leaving PLAYING clears the flag, so the fade-in that follows schedules no auto-hide.
        playing = state == PlayerConstants.PlayerState.PLAYING;
        if (state != PlayerConstants.PlayerState.BUFFERING) {
            fade(1f);
        }
    }
}
