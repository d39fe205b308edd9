/*
 * Dispatches one VOD player action chosen by its kind code, so a single Runnable class can be
 * posted for any of them. Every branch calls into the ExoPlayerActivity it was built with.
 * Unlisted kinds, such as 7 or 9, do nothing.
 */
package unnamed;

import lantevik.streambox.activity.ExoPlayerActivity;

/**
 * The VOD player's posted actions. 0-5 are the player options rows (stats, report, subtitles, audio mode,
 * secondary audio mode, help); 6 starts playback once onCreate is done; 8 refreshes the overlay labels; 10 hides the lock overlay after its
 * delay; 11 is the scheduled automatic retry while the retry panel shows.
 */
public final class RetryTask implements Runnable {
    public final ExoPlayerActivity activity;
    public final byte kind;

    public RetryTask(ExoPlayerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        ExoPlayerActivity a = activity;
        switch (kind) {
            case 0:
                a.toggleStats();
                break;
            case 1:
                a.reportProblem("");
                break;
            case 2:
                a.showSubtitleMenu();
                break;
            case 3:
                // Toggling an audio mode changes what the overlay shows, so the labels are
                // refreshed right after each toggle.
                a.audioController.toggleMode();
                a.updateOverlayLabels();
                break;
            case 4:
                a.audioController.toggleSecondary();
                a.updateOverlayLabels();
                break;
            case 5:
                a.openSupport();
                break;
            case 6:
                a.startPlayback();
                break;
            case 8:
                a.updateOverlayLabels();
                break;
            case 10:
                a.hideLockOverlay();
                break;
            case 11:
                // Checked at run time because the retry was scheduled earlier: the screen may be
                // finishing, or the panel may be hidden by then.
                if (!a.isFinishing() && a.retryPanel != null && a.retryPanel.getVisibility() == android.view.View.VISIBLE) {
                    // isRetrying is set only for the duration of retryPlayback, marking this call
                    // as the automatic retry.
                    a.isRetrying = true;
                    a.retryPlayback();
                    a.isRetrying = false;
                }
                break;
            default:
                break;
        }
    }
}
