/*
 * Runnable whose mode picks one of two jobs on ExoPlayerLiveActivity. Mode 0 checks whether
 * archive playback has come within 30 seconds of now, offers a return to live, and schedules
 * retryRunnable. Any other mode refreshes the clock, the EPG time and the back-to-live button.
 */
package unnamed;

import android.app.AlertDialog;

import com.z4iptv.player.R;


import lantevik.streambox.activity.ExoPlayerLiveActivity;

public final class ReturnLiveTask implements Runnable {

    public final byte mode;
    public final ExoPlayerLiveActivity activity;

    public ReturnLiveTask(ExoPlayerLiveActivity activity, byte b) {
        this.mode = b;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ExoPlayerLiveActivity activity = this.activity;
        switch (mode) {
            case 0:
                // If the activity is finishing or lacks archive info or a player, nothing runs and
                // no retry is scheduled.
                if (!activity.isFinishing() && activity.archiveInfo != null && activity.player != null) {
                    long endEpoch = System.currentTimeMillis() / 1000L;
                    if (!activity.streamPending && activity.player.getPlaybackState() == 3) {
                        long startEpoch = activity.archiveInfo.startSec;
                        long currentPositionMillis = activity.player.getCurrentPosition();
                        // For example, startSec 1000, a position of 3,590,000 ms and now 4615 give
                        // 4615 - 4590 = 25, which is within 30, so the prompt appears; a negative
                        // position counts as 0.
                        if (startEpoch > 0 && endEpoch - (Math.max(0L, currentPositionMillis) / 1000L + startEpoch) <= 30L) {
                            // Set before the dialog, so later runs skip the prompt while it stays
                            // true, even in picture-in-picture mode where no dialog is shown.
                            activity.streamPending = true;
                            if (!activity.isFinishing() && !activity.isPipMode) {
                                try {
                                    activity.dismissPendingDialog();
                                    activity.pendingDialog = new AlertDialog.Builder(activity, R.style.ThemeDialog)
                                            .setTitle(R.string.p4_return_live_q)
                                            .setMessage(R.string.p4_return_live_msg)
                                            .setPositiveButton(R.string.p4_back_live, new DialogClickListener(activity, (byte) 0))
                                            .setNegativeButton(R.string.p4_keep_watching, new DismissClickListener((byte) 14))
                                            .show();
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                    // Runs whether or not the prompt appeared; dialog failures are swallowed above
                    // so the retry is still scheduled.
                    activity.handler.postDelayed(activity.retryRunnable, 5000L);
                }
                return;
            default:
                activity.updateClock();
                activity.updateEpgTimeText();
                activity.updateBackToLiveButton();
                // The task reposts itself, so the refresh repeats every 60 seconds while
                // clockHandler runs it.
                activity.clockHandler.postDelayed(this, 60000L);
                return;
        }
    }
}
