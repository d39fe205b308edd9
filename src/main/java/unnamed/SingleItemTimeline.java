package unnamed;

/** A timeline of the player's current item only: one window of one period, with the content's duration. */
public final class SingleItemTimeline extends Timestamp {
    private static final Object UID = new Object();

    public final MediaItemBuilder mediaItem;
    public final long durationMs;

    public SingleItemTimeline(ThreadCheckedPlayer player) {
        this.mediaItem = player.getCurrentMediaItem();
        this.durationMs = player.getContentDuration();
    }

    @Override
    public int getWindowCount() {
        return 1;
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        window.uid = UID;
        window.mediaItem = mediaItem;
        window.durationUs = PlayerTag.msToUs(durationMs);
        window.firstPeriodIndex = 0;
        window.lastPeriodIndex = 0;
        return window;
    }

    @Override
    public int getPeriodCount() {
        return 1;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        period.uid = UID;
        period.windowIndex = 0;
        period.durationUs = PlayerTag.msToUs(durationMs);
        return period;
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return UID.equals(uid) ? 0 : -1;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return UID;
    }
}
