/*
 * Tracks the player's media periods: the queue, the playing, reading and current ids, and the
 * timeline that each tracked id still appears in. findCurrentPeriodId matches ids against the
 * player's current window and ad position. updateTimeline rebuilds the id-to-timeline map whenever
 * a timeline arrives. The shared Period is reused as the output object for lookups.
 */
package unnamed;

import java.util.HashMap;

/**
 * Follows the player's media periods: the queue, the playing, reading and current period, and the
 * timeline each known period belongs to.
 */
public final class PeriodQueueTracker {
    public final Period period;
    public final PeriodList queue = new PeriodList();
    public final HashMap<Duration, Timestamp> periodTimelines = new HashMap<>();
    public Duration playingPeriodId;
    public Duration readingPeriodId;
    public Duration currentPeriodId;

    public PeriodQueueTracker(Period period) {
        this.period = period;
    }

    /** The queued period the player is in now; the playing period when nothing is queued; else null. */
    public static Duration findCurrentPeriodId(Dialog2 player, PeriodList queue, Duration playingPeriodId, Period period) {
        // An empty timeline has no periods to match, so it returns null before any lookup.
        Timestamp timeline = new MediaTimeline(player.getCurrentTimeline());
        if (timeline.isEmpty()) return null;
        // The first queued id that matches wins, so the queue order decides between ids that match
        // equally.
        for (Duration id : queue) {
            if (isCurrent(id, timeline, player, period)) return id;
        }
        // The playing id is tried only when the queue is empty; with a non-empty queue and no
        // match, the result is null.
        return queue.isEmpty() && playingPeriodId != null && isCurrent(playingPeriodId, timeline, player, period)
                ? playingPeriodId : null;
    }

    private static boolean isCurrent(Duration id, Timestamp timeline, Dialog2 player, Period period) {
        // The index check runs first, so getPeriodByUid is only reached for uids the timeline
        // holds. The window is compared through the shared period object, then the ad group and ad
        // index are compared to the player's.
        return timeline.getIndexOfPeriod(id.periodUid) != -1
                && timeline.getPeriodByUid(id.periodUid, period).windowIndex == player.getCurrentWindowIndex()
                && id.adGroupIndex == player.getCurrentAdGroupIndex()
                && id.adIndexInGroup == player.getCurrentAdIndexInAdGroup();
    }

    /** Records which tracked periods the new timeline still holds. */
    public void updateTimeline(Timestamp timeline) {
        // Clearing first removes ids from the previous timeline that are not in this one.
        periodTimelines.clear();
        for (Duration id : queue) add(id, timeline);
        add(playingPeriodId, timeline);
        add(readingPeriodId, timeline);
        add(currentPeriodId, timeline);
    }

    private void add(Duration id, Timestamp timeline) {
        // A null id or a uid missing from the timeline adds nothing. An id tracked twice, such as
        // one that is both playing and reading, simply overwrites its own entry.
        if (id != null && timeline.getIndexOfPeriod(id.periodUid) != -1) periodTimelines.put(id, timeline);
    }
}
