/*
 * A CountDownTimer that ticks every second but acts only at its end: it clears the activity's
 * rewardTimer reference and, if the screen is still live, pauses the player.
 */
package unnamed;

import android.os.CountDownTimer;

import androidx.media3.common.Player;

import lantevik.streambox.activity.ExoPlayerActivity;

/**
 * The rewarded-ad timer of a VOD screen (kind 0): once the free watching time has run, playback
 * pauses until the viewer goes on.
 */
public final class ResumeTimer extends CountDownTimer {
    public final ExoPlayerActivity activity;
    public final byte kind;

    public ResumeTimer(ExoPlayerActivity activity, long millis, byte kind) {
        // Ticks every 1000 ms, but onTick does nothing, so only the total millis matter.
        super(millis, 1000L);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        // Cleared before the checks, so the reference is dropped even when the activity is
        // finishing.
        activity.rewardTimer = null;
        if (activity.isFinishing() || activity.playerView == null) return;
        Player player = activity.playerView.getPlayer();
        if (player != null) player.pause();
    }
}
