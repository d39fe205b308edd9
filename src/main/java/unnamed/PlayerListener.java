/*
 * Serves two separate roles through one class. As a work processor it keeps runners by id in maps,
 * cancelled ids in a set and a lock object beside them, and stopRunner interrupts a runner. As a
 * player listener built with a subtitle panel, it refreshes that panel whenever the tracks change.
 */
package unnamed;

import androidx.media3.common.Tracks;

import java.util.HashMap;
import java.util.HashSet;

/** The work processor: the runners it is running or has queued, by work id, and the ids cancelled. */
public final class PlayerListener implements ItemListener2 {
    public static final String TAG = WorkLogger.tagWithPrefix("Processor");

    public final Object lock = new Object();
    public final HashSet cancelledIds = new HashSet();
    public final HashMap activeRunners = new HashMap();
    public final HashMap queuedRunners = new HashMap();
    public final HashMap runsById = new HashMap();
    /** As a player listener: the subtitle panel refreshed when the tracks change, else null. */
    public final SubtitleTrackPanel panel;

    /**
     * The no-argument form leaves panel null, so onTracksChanged does nothing for a processor
     * instance.
     */
    public PlayerListener() {
        this(null);
    }

    public PlayerListener(SubtitleTrackPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        // Refreshes only while the panel's dialog exists, reloading the options before redrawing
        // the labels.
        if (panel != null && panel.dialog != null) {
            panel.loadOptions();
            panel.refreshLabels();
        }
    }

    /** Interrupts the runner of the work, if there is one. */
    public static void stopRunner(String id, WorkRunner runner) {
        // A missing runner is logged and skipped rather than treated as an error.
        if (runner == null) {
            WorkLogger.get().log(TAG, "WorkerWrapper could not be found for " + id);
            return;
        }
        runner.interrupt();
        WorkLogger.get().log(TAG, "WorkerWrapper interrupted for " + id);
    }

    /** Called after an active runner was removed. */
    public final void onActiveRemoved() {
    }

    /** A run reported back on the main thread; nothing here waits on it. */
    public final void handleEvent(PlaybackEvent event, boolean needsReschedule) {
    }
}
