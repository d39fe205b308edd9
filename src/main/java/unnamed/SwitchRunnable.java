/*
 * One Runnable class that stands in for many small tasks: the byte tag chosen at construction
 * picks a branch in run, and target holds the object that branch works on. Each branch casts
 * target to its own type, so a tag paired with the wrong kind of object fails with
 * ClassCastException when run. Several branches repost this same instance on a Handler, turning it
 * into a timed loop that ends once its stop condition holds. Others do one action, such as
 * finishing an activity, draining a task queue or releasing a wake lock.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.work.Worker;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.textfield.TextInputLayout;
import com.z4iptv.player.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import lantevik.streambox.activity.UpgradeActivity;
import lantevik.streambox.activity.ui.SportsActivity;
import lantevik.streambox.activity.ui.VUIActivity;

public final class SwitchRunnable implements Runnable {
    /**
     * Object the selected branch acts on; the type it must have depends on tag.
     */
    public final Object target;
    /**
     * Branch selector read by run; values 0 through 28 have their own cases, and every other byte
     * value, negatives included, falls to default.
     */
    public final byte tag;

    /**
     * Only the handler is kept as target, and tag 22 makes run return at once.
     */
    public SwitchRunnable(StreamSource streamSource, StreamDataHandler streamDataHandler) {
        this.tag = (byte) 22;
        this.target = streamDataHandler;
    }

    public SwitchRunnable(Object obj, byte b) {
        this.tag = b;
        this.target = obj;
    }

    /**
     * Tag 21 reports a ConnectionResult to this client's callback; a null client is rejected here
     * instead of later, when run executes.
     */
    public SwitchRunnable(ConnectionClient connectionClient) {
        this.tag = (byte) 21;
        Objects.requireNonNull(connectionClient);
        this.target = connectionClient;
    }

    /**
     * Runs as tag 23. Under the record's lock, a held lock is logged and its holders are cleared.
     * If it is still held, count is forced to 1 so that the single releaseLock call starts from
     * one pending acquisition; for example a count of 3 becomes 1.
     */
    private final void forceReleaseWakeLock() {
        WakeLockRecord wakeLockRecord = (WakeLockRecord) this.target;
        synchronized (wakeLockRecord.lock) {
            if (wakeLockRecord.isHeld()) {
                Log.e("WakeLock", String.valueOf(wakeLockRecord.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                wakeLockRecord.clearHolders();
                // If clearing the holders left it unheld, the forced release is skipped.
                if (!wakeLockRecord.isHeld()) {
                    return;
                }
                wakeLockRecord.count = 1;
                wakeLockRecord.releaseLock();
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.tag) {
            case 0:
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) this.target;
                // Focus is checked when the task runs, not when it was posted, and the keyboard is
                // requested only for a focused view.
                if (searchAutoComplete.isFocused()) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchAutoComplete, 0);
                    return;
                }
                return;
            case 1:
                BufferedLogger bufferedLogger = (BufferedLogger) this.target;
                PlaybackStateTracker playbackStateTracker = bufferedLogger.worker;
                StateSnapshot snapshot;
                // State 2 selects snapshot(2); every other state, not only 3, uses snapshot(3).
                if (playbackStateTracker.state == 2) {
                    snapshot = playbackStateTracker.snapshot(2);
                } else {
                    snapshot = playbackStateTracker.snapshot(3);
                }
                ArrayList listeners = bufferedLogger.entries;
                // The listener count is read once, so listeners added during the loop are not
                // called this round.
                int listenerCount = listeners.size();
                for (int listenerIndex = 0; listenerIndex < listenerCount; listenerIndex++) {
                    ((SnapshotListener) listeners.get(listenerIndex)).onSnapshot(snapshot.id, snapshot);
                }
                return;
            case 2:
                SportsActivity sportsActivity = (SportsActivity) ((DispatchHolder2) this.target).target;
                int i2 = sportsActivity.secondProgress;
                // Raises secondProgress by one every 20 ms until it reaches 50; starting from 0
                // that is 50 steps, about one second plus handler delay. At 49 it becomes 50 and
                // reposts; the next run sees 50 and stops without reposting.
                if (i2 < 50) {
                    sportsActivity.secondProgress = i2 + 1;
                    sportsActivity.secondProgressBar.setProgress(sportsActivity.secondProgress);
                    sportsActivity.secondHandler.postDelayed(this, 20);
                    return;
                }
                return;
            case 3:
                SportsActivity sportsActivity2 = (SportsActivity) ((CallbackDispatcher) this.target).target;
                int i3 = sportsActivity2.firstProgress;
                // Same 20 ms loop up to 50 as tag 2, driving firstProgress and its bar.
                if (i3 < 50) {
                    sportsActivity2.firstProgress = i3 + 1;
                    sportsActivity2.firstProgressBar.setProgress(sportsActivity2.firstProgress);
                    sportsActivity2.firstHandler.postDelayed(this, 20);
                    return;
                }
                return;
            case 4:
                SportsActivity sportsActivity3 = (SportsActivity) ((ViewHolderRef) this.target).target;
                int i4 = sportsActivity3.thirdProgress;
                // Same 20 ms loop up to 50, driving thirdProgress and its bar.
                if (i4 < 50) {
                    sportsActivity3.thirdProgress = i4 + 1;
                    sportsActivity3.thirdProgressBar.setProgress(sportsActivity3.thirdProgress);
                    sportsActivity3.thirdHandler.postDelayed(this, 20);
                    return;
                }
                return;
            case 5:
                ((StaggeredGridLayoutManager) this.target).invalidateSpanAssignments();
                return;
            case 6:
                PlayerStatsOverlay playerStatsOverlay = (PlayerStatsOverlay) this.target;
                // Refreshes the stats text once a second while the overlay is not released, has a
                // view, and that view is visible (0 is View.VISIBLE); any failed check ends the
                // loop because nothing is reposted.
                if (!playerStatsOverlay.released && playerStatsOverlay.overlayView != null && playerStatsOverlay.overlayView.getVisibility() == 0) {
                    playerStatsOverlay.overlayView.setText(playerStatsOverlay.buildStatsText());
                    playerStatsOverlay.handler.postDelayed(this, 1000L);
                    return;
                }
                return;
            case 7:
                SubtitleDelayController subtitleDelayController = (SubtitleDelayController) this.target;
                // Paused or zero delay returns before the repost at the end, so the 50 ms loop
                // stops here.
                if (subtitleDelayController.paused || subtitleDelayController.subDelayMs == 0) {
                    return;
                }
                Dialog2 player = subtitleDelayController.player;
                long position = player.getCurrentPosition();
                long delay = subtitleDelayController.subDelayMs;
                // Positive delay: cues are held back and shown delay ms after their own
                // timestamps.
                if (delay > 0) {
                    RtspListener rtspListener = subtitleDelayController.cueQueues;
                    ArrayDeque arrayDeque = (ArrayDeque) rtspListener.timestamps;
                    Object dueCues = null;
                    // Pops each timestamp whose time plus delay has passed, taking one cue list
                    // from the parallel cue deque for each, so the two deques stay in step; only
                    // the last popped list is rendered. Example: timestamps 1000 and 1500, delay
                    // 500, position 2100: 1500 and 2000 are both due, both pairs are popped and
                    // the 1500 cues are shown.
                    while (!arrayDeque.isEmpty() && ((long[]) arrayDeque.peekFirst())[0] + delay <= position) {
                        arrayDeque.pollFirst();
                        dueCues = ((ArrayDeque) rtspListener.cues).pollFirst();
                    }
                    List dueList = (List) dueCues;
                    // Null when nothing was due, which leaves the current cues on screen.
                    if (dueList != null) {
                        subtitleDelayController.cues = dueList;
                        subtitleDelayController.renderCues(dueList);
                    }
                } else if (delay < 0 && subtitleDelayController.currentSubtitle != null) {
                    CueIndex subtitleTrack = subtitleDelayController.currentSubtitle;
                    // Text tracks disabled, no text format selected or state unavailable: show no cues.
                    boolean noText;
                    try {
                        noText = player.getTrackSelectionParameters().disabledTrackTypes.contains(3)
                                || subtitleDelayController.getSelectedTextFormat() == null;
                    } catch (Exception unused) {
                        noText = true;
                    }
                    List activeTexts;
                    if (noText) {
                        activeTexts = Collections.EMPTY_LIST;
                    } else {
                        // Subtracting a negative delay moves forward: position 10000 with delay
                        // -2000 looks up cues at 12000, so they appear two seconds early.
                        long shiftedPosition = position - subtitleDelayController.subDelayMs;
                        ArrayList arrayList2 = new ArrayList();
                        ArrayList entries = subtitleTrack.entries;
                        int entryCount = entries.size();
                        // Entries are scanned from the start and the scan stops at the first one
                        // starting after the shifted position, which relies on entries being
                        // sorted by start time; each earlier entry still running at that point
                        // adds its text.
                        for (int entryIndex = 0; entryIndex < entryCount; entryIndex++) {
                            CueEntry cueEntry = (CueEntry) entries.get(entryIndex);
                            if (cueEntry.startTime > shiftedPosition) {
                                break;
                            }
                            if (shiftedPosition < cueEntry.endTime) {
                                arrayList2.add(cueEntry.text);
                            }
                        }
                        activeTexts = arrayList2;
                    }
                    // Cues are rebuilt and rendered only when the active text list differs from
                    // the last one, so an unchanged list causes no redraw every 50 ms.
                    if (!activeTexts.equals(subtitleDelayController.pendingCues)) {
                        subtitleDelayController.pendingCues = activeTexts;
                        ArrayList arrayList3 = new ArrayList();
                        for (String text : (List<String>) activeTexts) {
                            arrayList3.add(new SubtitleCue(text, null, null, null, -3.4028235E38F, Integer.MIN_VALUE,
                                    Integer.MIN_VALUE, -3.4028235E38F, Integer.MIN_VALUE,
                                    Integer.MIN_VALUE, -3.4028235E38F, -3.4028235E38F, -3.4028235E38F,
                                    false, -16777216, Integer.MIN_VALUE, 0.0F, 0));
                        }
                        subtitleDelayController.cues = arrayList3;
                        subtitleDelayController.renderCues(arrayList3);
                    }
                }
                // Reached by both delay branches, and also by a negative delay with no subtitle
                // loaded, so polling goes on every 50 ms.
                subtitleDelayController.mainHandler.postDelayed(this, 50L);
                return;
            case 8:
                TaskQueue2 taskQueue2 = (TaskQueue2) this.target;
                QueuedTask queuedTask;
                // runCount is increased and the first task is taken under the queue's lock; a null
                // task means none is ready and the runnable exits.
                synchronized (taskQueue2) {
                    taskQueue2.runCount++;
                    queuedTask = taskQueue2.nextTask();
                }
                if (queuedTask == null) {
                    return;
                }
                Thread currentThread = Thread.currentThread();
                // The thread's own name is saved so it can be restored after tasks rename the
                // thread, both on normal exit and on failure.
                String name = currentThread.getName();
                while (true) {
                    QueuedTask runningTask = queuedTask;
                    try {
                        currentThread.setName(runningTask.name);
                        Logger logger = ((TaskQueue2) this.target).logger;
                        TaskDefinition taskDefinition = runningTask.queue;
                        Objects.requireNonNull(taskDefinition);
                        // Timing and the start and finish logs happen only when FINE is enabled;
                        // otherwise nanoTime stays -1 and is never read.
                        boolean isLoggable = logger.isLoggable(Level.FINE);
                        long nanoTime = -1;
                        if (isLoggable) {
                            nanoTime = System.nanoTime();
                            Preconditions.logTask(logger, runningTask, taskDefinition, "starting");
                        }
                        long delayNanos;
                        try {
                            // runOnce returns a delay in nanoseconds that is passed to afterRun; a
                            // throw is logged with its duration and rethrown to the outer handler.
                            delayNanos = runningTask.runOnce();
                        } catch (Throwable runFailure) {
                            if (isLoggable) {
                                Preconditions.logTask(logger, runningTask, taskDefinition, "failed a run in " + Preconditions.formatDuration(System.nanoTime() - nanoTime));
                            }
                            throw runFailure;
                        }
                        if (isLoggable) {
                            Preconditions.logTask(logger, runningTask, taskDefinition, "finished run in " + Preconditions.formatDuration(System.nanoTime() - nanoTime));
                        }
                        TaskQueue2 taskQueue22 = (TaskQueue2) this.target;
                        // afterRun and fetching the next task share one lock hold, so the next
                        // task is picked right after this one is recorded; the loop ends when none
                        // is ready.
                        synchronized (taskQueue22) {
                            taskQueue22.afterRun(runningTask, delayNanos, true);
                            queuedTask = taskQueue22.nextTask();
                        }
                        if (queuedTask == null) {
                            break;
                        }
                    } catch (Throwable th) {
                        try {
                            TaskQueue2 taskQueue23 = (TaskQueue2) this.target;
                            synchronized (taskQueue23) {
                                // A failed task is recorded with delay -1 and false. An interrupt
                                // sets the thread's interrupt flag again and ends the loop; any
                                // other throwable is rethrown, passing through the inner catch,
                                // which restores the thread name first.
                                taskQueue23.afterRun(runningTask, -1L, false);
                            }
                            if (!(th instanceof InterruptedException)) {
                                throw th;
                            }
                            Thread.currentThread().interrupt();
                        } catch (Throwable cleanupFailure) {
                            currentThread.setName(name);
                            throw cleanupFailure;
                        }
                        break;
                    }
                }
                currentThread.setName(name);
                return;
            case 9:
                // Clicks the field's end icon, then jumpDrawablesToCurrentState makes its state
                // drawables skip their transition animation.
                View endIconView = ((TextInputLayout) this.target).findViewById(com.google.android.material.R.id.text_input_end_icon);
                endIconView.performClick();
                endIconView.jumpDrawablesToCurrentState();
                return;
            case 10:
                Toolbar menuView = (Toolbar) this.target;
                if (menuView != null) {
                    Toolbar overflowPresenter = menuView;
                    if (overflowPresenter != null) {
                        overflowPresenter.showOverflowMenu();
                    }
                }
                return;
            case 11:
                UpgradeActivity upgradeActivity = (UpgradeActivity) this.target;
                // Polling stops when the activity is finishing or destroyed, payment is done, or
                // there is no order reference.
                if (upgradeActivity.isFinishing() || upgradeActivity.isDestroyed() || upgradeActivity.paymentDone || upgradeActivity.orderRef.isEmpty()) {
                    return;
                }
                // After pollDeadline the timeout message is shown and nothing is reposted; before
                // it, status is checked and pollTask is reposted after 6 seconds.
                if (SystemClock.elapsedRealtime() > upgradeActivity.pollDeadline) {
                    upgradeActivity.showManualStatus(upgradeActivity.getString(R.string.upgrade_poll_timeout));
                    return;
                } else {
                    upgradeActivity.checkPaymentStatus(false);
                    upgradeActivity.handler.postDelayed(upgradeActivity.pollTask, 6000L);
                    return;
                }
            case 12:
                VUIActivity vUIActivity7 = (VUIActivity) ((ActivityRef) this.target).target;
                int i5 = vUIActivity7.liveProgress;
                // Same 20 ms loop up to 50, driving liveProgress and its bar.
                if (i5 < 50) {
                    vUIActivity7.liveProgress = i5 + 1;
                    vUIActivity7.liveProgressBar.setProgress(vUIActivity7.liveProgress);
                    vUIActivity7.liveHandler.postDelayed(this, 20);
                    return;
                }
                return;
            case 13:
                VUIActivity vUIActivity8 = (VUIActivity) ((ViewHolderRef) this.target).target;
                int i6 = vUIActivity8.serialsProgress;
                // Same 20 ms loop up to 50, driving serialsProgress and its bar.
                if (i6 < 50) {
                    vUIActivity8.serialsProgress = i6 + 1;
                    vUIActivity8.serialsProgressBar.setProgress(vUIActivity8.serialsProgress);
                    vUIActivity8.serialsHandler.postDelayed(this, 20);
                    return;
                }
                return;
            case 14:
                VUIActivity vUIActivity9 = (VUIActivity) ((ActivityRefWrapper) this.target).target;
                int i7 = vUIActivity9.movieProgress;
                // Same 20 ms loop up to 50, driving movieProgress and its bar.
                if (i7 < 50) {
                    vUIActivity9.movieProgress = i7 + 1;
                    vUIActivity9.movieProgressBar.setProgress(vUIActivity9.movieProgress);
                    vUIActivity9.movieHandler.postDelayed(this, 20);
                    return;
                }
                return;
            case 15:
                ((ScrollListener) this.target).setState(0);
                return;
            case 16:
                PagedRecyclerView pagedRecyclerView = (PagedRecyclerView) this.target;
                pagedRecyclerView.setScrollState(0);
                pagedRecyclerView.populate();
                return;
            case 17:
                // Worker keeps its result future private; startWork runs doWork and completes it.
                ((Worker) this.target).startWork();
                return;
            case 18:
                NotificationCanceller notificationCanceller = (NotificationCanceller) this.target;
                AvailabilityHelper availabilityHelper = notificationCanceller.availabilityHelper;
                Context context = notificationCanceller.context;
                Objects.requireNonNull(availabilityHelper);
                // getAndSet(true) lets only the first run that finds the flag false cancel the
                // notification; later runs see true and return. A missing NotificationManager does
                // nothing, and a SecurityException is logged and swallowed.
                if (!TestKeyPolicy.notificationsCancelled.getAndSet(true)) {
                    try {
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                        if (notificationManager != null) {
                            notificationManager.cancel(10436);
                            return;
                        }
                        return;
                    } catch (SecurityException e2) {
                        Log.d("GooglePlayServicesUtil", "Suppressing Security Exception %s in cancelAvailabilityErrorNotifications.", e2);
                        return;
                    }
                }
                return;
            case 19:
                ((ServiceManager) this.target).execute();
                return;
            case 20:
                ServiceConnection2 serviceConnection2 = ((ServiceManager) ((DispatchHolder2) this.target).target).client;
                String reason = serviceConnection2.getClass().getName().concat(" disconnecting because it was signed out.");
                ((ClientLogger) serviceConnection2).disconnect(reason);
                return;
            case 21:
                // Delivers a new ConnectionResult with status 4 to the client's result callback.
                ConnectionResult connectionResult = new ConnectionResult(4, null, null);
                ((ConnectionClient) this.target).resultCallback.onConnectionResult(connectionResult);
                return;
            case 22:
                return;
            case 23:
                forceReleaseWakeLock();
                return;
            case 24:
                BaseHolder baseHolder = (BaseHolder) this.target;
                Thread.currentThread();
                baseHolder.process();
                return;
            case 25:
                FinishableActivity finishableActivity = (FinishableActivity) this.target;
                // The activity is finished only if shouldFinish is set at the moment this runs.
                if (finishableActivity.shouldFinish) {
                    finishableActivity.activity.finish();
                    return;
                }
                return;
            case 26:
                ((HostHolder) this.target).callback.invoke();
                return;
            case 27:
                ((CounterHolder) this.target).count--;
                return;
            case 28:
                FrameCallback frameCallback = (FrameCallback) this.target;
                // Posts the frame callback itself back to its choreographer for the next vsync.
                frameCallback.choreographer.postVsyncCallback(frameCallback);
                return;
            // Every tag not listed above lands here: under the shared static lock, an active state
            // is notified with 15 and an inactive one is left alone.
            default:
                ObservableState observableState = (ObservableState) this.target;
                synchronized (ObservableState.LOCK) {
                    if (observableState.isActive()) {
                        observableState.notifyState(15);
                    }
                }
                return;
        }
    }
}
