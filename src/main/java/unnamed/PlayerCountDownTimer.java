/*
 * Runs one of two countdowns for the VOD player, chosen by kind. Each one-second tick refreshes
 * the up-next label unless kind is 2. When the countdown finishes, kind 2 pauses and closes the
 * player, and any other kind dismisses the up-next panel and starts the next episode. The activity
 * holds the running timer in sleepTimer or upNextTimer, and onFinish sets that field to null
 * before acting.
 */
package unnamed;

import android.os.CountDownTimer;

import com.z4iptv.player.R;

import lantevik.streambox.activity.ExoPlayerActivity;

/** The VOD player's timers: kind 2 the sleep timer (pauses and closes the player), otherwise the 10 s "up next" countdown. */
public final class PlayerCountDownTimer extends CountDownTimer {
    public final ExoPlayerActivity activity;
    public final byte kind;

    public PlayerCountDownTimer(ExoPlayerActivity activity, long millis, byte kind) {
        // Ticks fire every 1,000 ms for the whole given length.
        super(millis, 1000L);
        this.activity = activity;
        this.kind = kind;
    }

    public PlayerCountDownTimer(ExoPlayerActivity activity) {
        this(activity, 10000L, (byte) 0);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (kind != 2 && activity.upNextCount != null) {
            // The remaining time is rounded up to whole seconds, so 9,001 ms shows 10 and 8,999 ms
            // shows 9. Ticks are skipped while the label view is null.
            activity.upNextCount.setText(activity.getString(R.string.up_next_in, (int) ((millisUntilFinished + 999L) / 1000L)));
        }
    }

    @Override
    public void onFinish() {
        if (kind == 2) {
            activity.sleepTimer = null;
            // Playback is paused before the activity finishes.
            activity.setPlayerPlaying(false);
            activity.finish();
        } else {
            activity.upNextTimer = null;
            activity.dismissUpNextPanel();
            activity.playNextEpisode();
        }
    }
}
