/*
 * Adapts a media3 Timeline to the app's Timestamp type. Counts and index lookups are passed
 * straight through. getWindow and getPeriod each fetch into a fresh library object, copy its
 * fields into the caller's Window or Period with set, and return what set returns.
 */
package unnamed;

import androidx.media3.common.Timeline;

/** The real player's timeline under the app's timeline type. */
public final class MediaTimeline extends Timestamp {
    public final Timeline timeline;

    public MediaTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public int getWindowCount() {
        return timeline.getWindowCount();
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        // The window's media item goes through MediaItemBuilder.from, so only its id and URI
        // survive the copy.
        Timeline.Window w = timeline.getWindow(windowIndex, new Timeline.Window(), defaultPositionProjectionUs);
        return window.set(w.uid, MediaItemBuilder.from(w.mediaItem), w.manifest, w.presentationStartTimeMs, w.windowStartTimeMs,
                w.elapsedRealtimeEpochOffsetMs, w.isSeekable, w.isDynamic, null, w.defaultPositionUs, w.durationUs,
                w.firstPeriodIndex, w.lastPeriodIndex, w.positionInFirstPeriodUs);
    }

    @Override
    public int getPeriodCount() {
        return timeline.getPeriodCount();
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        Timeline.Period p = timeline.getPeriod(periodIndex, new Timeline.Period(), setIds);
        // The library fills p.id and p.uid only when setIds is true, so ids are copied only then.
        return period.set(p.id, p.uid, p.windowIndex, p.durationUs, p.positionInWindowUs, p.isPlaceholder);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return timeline.getIndexOfPeriod(uid);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return timeline.getUidOfPeriod(periodIndex);
    }
}
