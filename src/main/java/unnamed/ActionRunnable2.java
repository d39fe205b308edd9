/*
 * Runs one action on the live player activity, chosen by kind at construction, so the same class
 * serves as a posted action or as an options row. Each kind calls into the activity. The toggle
 * kinds refresh the info labels afterwards, so the on-screen text shows the new state.
 */
package unnamed;

import android.os.SystemClock;

import lantevik.streambox.activity.ExoPlayerLiveActivity;

/**
 * The live player's posted actions and options rows: 0 night mode, 1 help, 2 commit the typed
 * channel number, 3 EPG refresh at the programme's end, 4 hide the lock controls, 5 reconnect,
 * 6 buffering timeout, 7 idle mark, 8 line status retry, 12 adult categories
 * (background thread), 13 first playback after onCreate, 14 stats, 15 unlock, 16 report,
 * 17 labels refresh, 18 subtitles menu, 19 back to live / watch from start, 20 volume boost,
 * 21 pause seen (back-to-live button).
 */
public final class ActionRunnable2 implements Runnable {
    public final ExoPlayerLiveActivity activity;
    public final byte kind;

    public ActionRunnable2(ExoPlayerLiveActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        ExoPlayerLiveActivity a = activity;
        switch (kind) {
            case 0:
                // playerWrapper may be null; then the toggle is skipped, but the labels still
                // refresh.
                if (a.playerWrapper != null) a.playerWrapper.toggleSecondary();
                a.updateInfoLabels();
                break;
            case 1:
                a.openSupport();
                break;
            case 2:
                a.commitNumberEntry();
                break;
            case 3:
                a.fetchShortEpg(false);
                break;
            case 4:
                a.hideLockControls();
                break;
            case 5:
                a.reloadStream(false);
                break;
            case 6:
                a.autoRetryStream();
                break;
            case 7: {
                // Marks the viewer idle and records for how long: with lastInteractionMs 10,000
                // and elapsedRealtime 40,000, idleMs becomes 30,000. elapsedRealtime keeps
                // counting through sleep and ignores wall-clock changes.
                SolarCalculator tracker = a.interactionTracker;
                tracker.idle = true;
                tracker.idleMs = SystemClock.elapsedRealtime() - tracker.lastInteractionMs;
                break;
            }
            case 8:
                // The retry is counted and flagged before reporting, so the report already sees it
                // as a retry.
                a.statusRetryCount++;
                a.statusRetried = true;
                a.reportLineStatus(0, -1, true);
                break;
            case 12:
                a.getCategoryNames();
                break;
            case 13:
                a.playCurrentChannel();
                break;
            case 14:
                a.toggleStatsOverlay();
                break;
            case 15:
                a.setScreenLocked(false);
                break;
            case 16:
                a.showReportDialog();
                break;
            case 17:
                a.updateInfoLabels();
                break;
            case 18:
                a.showSubMenu();
                break;
            case 19:
                // A set archiveInfo means the programme plays from the archive, so the button
                // returns to live; otherwise the programme restarts from its beginning.
                if (a.archiveInfo != null) a.returnToLive();
                else a.watchFromStart();
                break;
            case 20:
                if (a.playerWrapper != null) a.playerWrapper.toggleMode();
                a.updateInfoLabels();
                break;
            default:
                // Any kind not listed above, including 21, updates the back-to-live button.
                a.updateBackToLiveButton();
                break;
        }
    }
}
