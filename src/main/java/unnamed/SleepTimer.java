/*
 * Counts down in one-minute ticks, writing the minutes left, rounded up, into the activity and
 * refreshing its label. When time runs out it clears the activity's timer state, pauses the player
 * if there is one, and finishes the activity.
 */
package unnamed;

import android.os.CountDownTimer;

import lantevik.streambox.activity.ExoPlayerLiveActivity;

/** The live player's sleep timer: shows the minutes left, then stops playback and closes the player. */
public final class SleepTimer extends CountDownTimer {
    public final ExoPlayerLiveActivity activity;
    public final byte kind;

    public SleepTimer(ExoPlayerLiveActivity activity, long millis, byte kind) {
        super(millis, 60000L);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Adding 59999 rounds up: 125000 ms left shows 3 minutes, and exactly 60000 ms shows 1.
        activity.sleepMinutes = (int) ((millisUntilFinished + 59999L) / 60000L);
        activity.updateSleepTimerLabel();
    }

    @Override
    public void onFinish() {
        activity.sleepMinutes = 0;
        activity.sleepTimer = null;
        activity.updateSleepTimerLabel();
        if (activity.player != null) activity.player.setPlayWhenReady(false);
        activity.finish();
    }
}
